/*
 * Builds the dialog that Custompage168717 asks for as id 0, filling the version string resource
 * with the installed package's versionName.
 */
package com.mivorio.dev298605.app345931;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * Builds the About dialog: the app's name and version.
 */
final class DialogFactory {
	private DialogFactory() {
	}

	static Dialog createDialog(Activity activity) {
		String version;
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package gives an empty version instead of failing.
			version = "";
		}
		// OK has no listener, so pressing it only dismisses the dialog.
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(activity.getString(R.string.version, version))
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
