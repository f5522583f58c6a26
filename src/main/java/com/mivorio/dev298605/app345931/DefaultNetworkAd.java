/*
 * BaseAdView calls these hooks when it shows a banner; the tests show that any show given an
 * activity and a container then succeeds and adds the banner.
 */
package com.mivorio.dev298605.app345931;

import android.view.View;

/**
 * Stand-in for the default ad network, which is not part of this app: it always shows, and its
 * banner is a plain placeholder (layout ad_banner) with nothing to bind.
 */
public class DefaultNetworkAd extends BaseAdView {
	@Override
	protected final int getLayoutId() {
		return R.layout.ad_banner;
	}

	@Override
	protected final boolean canShow() {
		return true;
	}

	@Override
	protected final boolean bindView(View v) {
		return true;
	}
}
