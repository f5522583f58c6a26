/*
 * Static helpers that set up a page's support action bar and share menu handling. A page reads its
 * navigation mode from resources and applies it through setNavigationMode. It passes unhandled
 * items to handleOptionsItem, whose dialog id 0 the page's onCreateDialog must build.
 */
package com.mivorio.dev298605.app345931;

import android.app.Activity;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar set-up and the options items that every page shares.
 */
final class ActionBarHelper {
	private ActionBarHelper() {
	}

	/** The stored navigation mode, one of the ActionBar.NAVIGATION_MODE_ values. */
	static int loadNavigationMode(Activity activity) {
		return activity.getResources().getInteger(R.integer.navigation_mode);
	}

	/**
	 * Has no null check, so callers must test the bar first, as onCreate does.
	 */
	static void setHomeEnabled(ActionBar actionBar, boolean enabled) {
		actionBar.setHomeButtonEnabled(enabled);
	}

	/** Does nothing without an action bar. */
	static void setNavigationMode(ActionBar actionBar, int mode) {
		if (actionBar != null) {
			actionBar.setNavigationMode(mode);
		}
	}

	/** Shows the About dialog for the About item; any other item is left to the caller. */
	static boolean handleOptionsItem(Activity activity, MenuItem item) {
		if (item.getItemId() == R.id.about) {
			activity.showDialog(0);
			return true;
		}
		return false;
	}
}
