/*
 * Each download started in the page's WebView becomes an ACTION_VIEW launch on the parsed URL; the
 * user agent, content disposition, type and length are not passed on.
 */
package com.mivorio.dev298605.app345931;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class Custompage168717DownloadListener implements DownloadListener {
    Custompage168717DownloadListener( Custompage168717 page ) { this.page = page; }
    final Custompage168717 page;
    /**
     * Hands the download to whichever app views its URL.
     */
    public final void onDownloadStart( String url, String userAgent, String contentDisposition, String mimetype, long contentLength ) { page.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) ); }
}
