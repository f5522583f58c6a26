/*
 * Answers the WebView's storage-quota and geolocation prompts for its owner page. The geolocation
 * check reads the owner's geolocationEnabled field each time a prompt arrives, so a change made
 * after setup still counts.
 */
package com.mivorio.dev298605.app345931;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class Custompage168678ChromeClient extends WebChromeClient {
	final Custompage168678 owner;
		
		private Custompage168678ChromeClient(Custompage168678 page) {
			owner = page;
		}
		
		/**
		 * The only non-private constructor. The marker is ignored.
		 */
		Custompage168678ChromeClient(Custompage168678 page, byte marker) {
			this(page);
		}
		
		@Override
		public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// An estimate of 3,000,000 bytes grants 6,000,000. The 2L makes the product a long,
			// and the current and total quotas are unused.
			quotaUpdater.updateQuota(2L * estimatedSize);
		}

		@Override
		public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			// When geolocation is off, the callback is never invoked. Otherwise access is allowed
			// but not retained.
			if (owner.geolocationEnabled) {
				callback.invoke(origin, true, false);
			}
		}
	}
