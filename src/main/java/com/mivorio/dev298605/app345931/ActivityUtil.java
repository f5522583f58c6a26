/*
 * Holds a single static lookup of the banner auto-hide flag in the activity's boolean resources.
 */
package com.mivorio.dev298605.app345931;

import android.app.Activity;

final class ActivityUtil {
	private ActivityUtil() {
	}

	/** Whether a shown banner slides itself away after a while. */
	static boolean isAutoHideEnabled(Activity activity) {
		return activity.getResources().getBoolean(R.bool.auto_hide_ads);
	}
}
