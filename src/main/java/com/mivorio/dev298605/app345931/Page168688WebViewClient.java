/*
 * Mirrors loading onto the page: a load start sets progressVisible and calls showProgress, and a
 * finish clears the flag and calls hideProgress, so the flag is true only mid-load.
 */
package com.mivorio.dev298605.app345931;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class Page168688WebViewClient extends WebViewClient {
    Page168688WebViewClient( Custompage168688 page ) { this.page = page; }
    final Custompage168688 page;
    /**
     * The flag brings the spinner back when the menu is made while the page loads.
     */
    public final void onPageStarted( WebView view, String url, Bitmap favicon ) { page.progressVisible = true; page.showProgress(); }
    public final void onPageFinished( WebView view, String url ) { page.progressVisible = false; page.hideProgress(); }
}
