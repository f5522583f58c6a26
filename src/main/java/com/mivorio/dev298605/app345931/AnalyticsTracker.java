/*
 * Each call writes one info line tagged AnalyticsTracker, such as Custompage168673 when that page
 * calls it from onCreate.
 */
package com.mivorio.dev298605.app345931;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service, which the app does not ship: it only logs the name of each
 * screen that it is told of.
 */
final class AnalyticsTracker {
	private AnalyticsTracker() {
	}

	static void track(Activity activity) {
		Log.i("AnalyticsTracker", activity.getClass().getSimpleName());
	}
}
