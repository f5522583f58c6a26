/*
 * Answers the page's WebView when a web database outgrows its quota, always granting more whatever
 * the current quota is. It also answers a site's location request, reading the page's
 * geolocationEnabled at the moment of the prompt.
 */
package com.mivorio.dev298605.app345931;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class Custompage168717ChromeClient extends WebChromeClient {
    private Custompage168717ChromeClient( Custompage168717 page ) { this.page = page; }
    /**
     * Package code, such as onCreate, reaches the private one-argument constructor through this
     * one.
     */
    Custompage168717ChromeClient( Custompage168717 page, byte b ) { this( page ); }
    final Custompage168717 page;
    /**
     * The new quota is double the estimated size: an estimate of 3 MB gives a 6 MB quota.
     */
    public final void onExceededDatabaseQuota( String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater ) { quotaUpdater.updateQuota( estimatedSize*2 ); }
    /**
     * Without geolocationEnabled the prompt is left unanswered; when granted, false keeps the
     * grant from being retained.
     */
    public final void onGeolocationPermissionsShowPrompt( String origin, GeolocationPermissions.Callback callback ) { if( page.geolocationEnabled ) callback.invoke( origin, true, false ); }
}
