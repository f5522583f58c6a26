/*
 * Sends every download the page's WebView starts to an ACTION_VIEW intent for its URL, launched
 * from the owning activity. The user agent, content disposition, MIME type and length are all
 * ignored.
 */
package com.mivorio.dev298605.app345931;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class Custompage168676DownloadListener implements DownloadListener {
	final Custompage168676 owner;

		Custompage168676DownloadListener(Custompage168676 page) {
			owner = page;
		}

		/**
		 * Hands the download to whichever app views its URL.
		 */
		@Override
		public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
