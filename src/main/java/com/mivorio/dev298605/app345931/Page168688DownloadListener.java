/*
 * Each download the page's WebView starts is handed on as an ACTION_VIEW intent for its URL; the
 * user agent, content disposition, type and length are not passed along.
 */
package com.mivorio.dev298605.app345931;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class Page168688DownloadListener implements DownloadListener {
    Page168688DownloadListener( Custompage168688 page ) { this.page = page; }
    final Custompage168688 page;
    /**
     * Hands the download to whichever app views its URL.
     */
    public final void onDownloadStart( String url, String userAgent, String contentDisposition, String mimetype, long contentLength ) { page.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) ); }
}
