/*
 * Passing the host as root attaches the inflated content to it, and a host that is not a ViewGroup
 * makes the cast throw ClassCastException.
 */
package com.mivorio.dev298605.app345931;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

final class AdViewUtil {
	private AdViewUtil() {
	}

	/** Inflates the layout into the view, which must be a ViewGroup, and returns that view. */
	static View inflateAdLayout(View view, int layoutId) {
		return LayoutInflater.from(view.getContext()).inflate(layoutId, (ViewGroup) view);
	}
}
