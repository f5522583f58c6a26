/*
 * Stands in for an ad slot that never displays: every override returns null, false or 0, so
 * nothing is inflated or added. show also skips the base class's null checks and container work.
 */
package com.mivorio.dev298605.app345931;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NoAdView extends BaseAdView {
	@Override
	public final View createView(LayoutInflater inflater) {
		return null;
	}

	@Override
	protected final boolean bindView(View v) {
		return false;
	}
	
	@Override
	protected final int getLayoutId() {
		return 0;
	}
	
	@Override
	protected final boolean canShow() {
		return false;
	}
	
	@Override
	public final boolean show(Activity activity, ViewGroup parent, AdDirection direction) {
		return false;
	}
}
