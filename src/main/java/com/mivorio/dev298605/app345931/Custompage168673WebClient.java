/*
 * Mirrors the owner page's load state in its action bar. Each page start sets showProgressOnCreate
 * and calls showRefreshProgress, and each finish clears the flag and calls hideRefreshProgress.
 * The owner is fixed at construction, and every callback writes straight into its fields.
 */
package com.mivorio.dev298605.app345931;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class Custompage168673WebClient extends WebViewClient {
	final Custompage168673 owner;

		private Custompage168673WebClient(Custompage168673 page) {
			owner = page;
		}

		/**
		 * The only non-private constructor. The marker is ignored.
		 */
		Custompage168673WebClient(Custompage168673 page, byte marker) {
			this(page);
		}

		@Override
		public final void onPageStarted(WebView view, String url, Bitmap favicon) {
			// The flag brings the spinner back when the menu is made while the page loads.
			owner.showProgressOnCreate = true;
			owner.showRefreshProgress();
		}

		@Override
		public final void onPageFinished(WebView view, String url) {
			owner.showProgressOnCreate = false;
			owner.hideRefreshProgress();
		}
	}
