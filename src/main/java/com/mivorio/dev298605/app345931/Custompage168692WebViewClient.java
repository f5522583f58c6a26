/*
 * Ties the page's spinner to loading: a start sets showSpinnerOnMenu and calls showRefreshSpinner,
 * and a finish clears it and calls hideRefreshSpinner. Both act on the page given at construction.
 */
package com.mivorio.dev298605.app345931;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class Custompage168692WebViewClient extends WebViewClient {
    private Custompage168692WebViewClient( Custompage168692 page ) { this.page = page; }
    Custompage168692WebViewClient( Custompage168692 page, byte b ) { this( page ); }
    final Custompage168692 page;
    /**
     * The flag brings the spinner back when the menu is made while the page loads.
     */
    public final void onPageStarted( WebView view, String url, Bitmap favicon ) { page.showSpinnerOnMenu = true; page.showRefreshSpinner(); }
    /**
     * Clearing the flag keeps a menu built afterwards from showing the spinner.
     */
    public final void onPageFinished( WebView view, String url ) { page.showSpinnerOnMenu = false; page.hideRefreshSpinner(); }
}
