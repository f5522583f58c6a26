/*
 * Handles the WebView's database-quota and geolocation prompts for its page. Both methods read the
 * page only when called, so geolocationEnabled counts as it stands at prompt time. The current and
 * total used quotas never affect the grant.
 */
package com.mivorio.dev298605.app345931;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class Custompage168716ChromeClient extends WebChromeClient {
    /**
     * Reachable only through the byte overload, whose b argument is never read.
     */
    private Custompage168716ChromeClient( Custompage168716 page ) { this.page = page; }
    Custompage168716ChromeClient( Custompage168716 page, byte b ) { this( page ); }
    final Custompage168716 page;
    /**
     * Grants twice the estimated size, so a 5 MB estimate yields a 10 MB quota.
     */
    public final void onExceededDatabaseQuota( String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater ) { quotaUpdater.updateQuota( estimatedSize*2 ); }
    /**
     * The callback is invoked only when geolocationEnabled is set; the false argument means the
     * grant is not retained.
     */
    public final void onGeolocationPermissionsShowPrompt( String origin, GeolocationPermissions.Callback callback ) { if( page.geolocationEnabled ) callback.invoke( origin, true, false ); }
}
