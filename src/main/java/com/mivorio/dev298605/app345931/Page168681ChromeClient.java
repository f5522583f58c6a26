/*
 * Answers the page's WebView on storage and location: a 5 MB estimate gets a 10 MB quota, whatever
 * the current one is, and each location prompt is judged by the page's flag at that moment.
 */
package com.mivorio.dev298605.app345931;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class Page168681ChromeClient extends WebChromeClient {
    /**
     * Each prompt reads the page's flag live, not a copy.
     */
    Page168681ChromeClient( Custompage168681 page ) { this.page = page; }
    final Custompage168681 page;
    /**
     * The new quota is twice the estimated size.
     */
    public final void onExceededDatabaseQuota( String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater ) { quotaUpdater.updateQuota( estimatedSize*2 ); }
    /**
     * Answered only when geolocationEnabled is set, and then granted without being retained.
     */
    public final void onGeolocationPermissionsShowPrompt( String origin, GeolocationPermissions.Callback callback ) { if( page.geolocationEnabled ) callback.invoke( origin, true, false ); }
}
