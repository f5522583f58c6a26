/*
 * Static entry point for every ad concern a page has. loadAds tries the default network's banner
 * and, only if that fails, hands the layout to a new FallbackAdManager. The lifecycle methods
 * forward to FallbackAdManager's static calls, so each page must call them from its matching
 * callbacks. onBackPressed offers the interstitials array in order.
 */
package com.mivorio.dev298605.app345931;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Joins the pages to the ads: the banner in each page's layout, the fallback networks' lifecycle
 * and the interstitials offered on back.
 */
final class AdController {
	/** Offered in this order on back; the first that shows ends the round. */
	static final InterstitialAd[] interstitials = { new EmptyInterstitialA(), new EmptyInterstitialB() };

	private AdController() {
	}

	/** Shows the default network's banner in the layout, else hands the layout to the fallbacks. */
	static void loadAds(Activity activity, LinearLayout layout, AdDirection direction) {
		// A false result from show is the only path to the fallbacks.
		if (!new DefaultNetworkAd().show(activity, layout, direction)) {
			FallbackAdManager fallback = new FallbackAdManager();
			fallback.resetFallbackIndex();
			fallback.showNextFallback(layout);
		}
	}

	static void pauseAds() {
		FallbackAdManager.releaseCurrentAd();
	}

	static void onStart(Activity activity) {
		FallbackAdManager.attachActivity(activity);
	}

	static void onResume(Activity activity) {
		FallbackAdManager.resumeActivity(activity);
	}

	static void onPause(Activity activity) {
		FallbackAdManager.pauseActivity(activity);
	}

	static void onStop() {
		FallbackAdManager.clearAdState();
	}

	static void onDestroy(Activity activity) {
		// Does the same release as pauseAds, then the same clearing as onStop.
		FallbackAdManager.releaseCurrentAd();
		FallbackAdManager.clearAdState();
	}

	static void onBackPressed(Activity activity) {
		for (InterstitialAd ad : interstitials) {
			if (ad.tryShow(activity)) {
				break;
			}
		}
	}
}
