/*
 * Passes each download from the page's WebView to an ACTION_VIEW intent for the URL, started from
 * the page; every other download detail is dropped.
 */
package com.mivorio.dev298605.app345931;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class Custompage168692DownloadListener implements DownloadListener {
    Custompage168692DownloadListener( Custompage168692 page ) { this.page = page; }
    final Custompage168692 page;
    /**
     * Hands the download to whichever app views its URL.
     */
    public final void onDownloadStart( String url, String userAgent, String contentDisposition, String mimetype, long contentLength ) { page.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) ); }
}
