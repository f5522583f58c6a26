/*
 * Keeps one process-wide set of ad slots in static fields, forwards activity lifecycle events to
 * them and picks a fallback ad on request. attachActivity, resumeActivity and pauseActivity each
 * call the matching hook on every non-null slot, always in the same order. showNextFallback
 * advances a shared counter and scans positions up to maxFallbackIndex. When a slot is picked, it
 * marks the slot shown, makes this manager its listener, and inflates and binds the slot's layout
 * into the given view. resetFallbackIndex restarts the counter, so the next call scans from
 * position 1 again.
 */
package com.mivorio.dev298605.app345931;

import android.app.Activity;
import android.view.View;

public final class FallbackAdManager implements FallbackListener {
	/**
	 * Compile-time constant, so the branches that test it are fixed when the code is compiled.
	 */
	private static final boolean debugEnabled = false;
	private static final boolean testMode = false;

	private static AlternateNetworkAd alternateNetwork = null;
	
	private static EmptyBannerAd leadBoltNetwork = null;
	private static BackupNetworkAd backupNetwork = null;

	private static EmptyInlineAd inlineAd = null;
	private static EmptyOverlayAd overlayAd = null;
	private static EmptyPanelAd panelAd = null;
	private static EmptyNativeAd nativeAd = null;
	private static EmptyFooterAd footerAd = null;
	private static DefaultNetworkAd defaultNetwork = null;
	private static ExtraNetworkAd extraNetwork = null;

	private static int firstNetworkIndex = -1;
	private static int secondNetworkIndex = -1;
	private static int thirdNetworkIndex = -1;
	private static int fourthNetworkIndex = -1;
	private static int fifthNetworkIndex = 0;

	private static NoAdView noAdView = null;
	private static int sixthNetworkIndex = -1;
	private static int seventhNetworkIndex = -1;
	
	private static int eighthNetworkIndex = -1;
	private static int ninthNetworkIndex = -1;
	private static int tenthNetworkIndex = -1;
	private static int eleventhNetworkIndex = -1;
	private static int twelfthNetworkIndex = -1;
	private static int thirteenthNetworkIndex = -1;
	private static int fourteenthNetworkIndex = -1;
	private static int fifteenthNetworkIndex = -1;
	private static int sixteenthNetworkIndex = -1;
	private static int seventeenthNetworkIndex = -1;
	private static int eighteenthNetworkIndex = -1;
	private static int nineteenthNetworkIndex = -1;
	private static int twentiethNetworkIndex = -1;
	private static int twentyFirstNetworkIndex = -1;
	private static int twentySecondNetworkIndex = -1;
	private static boolean fallbackFlag = false;
	/**
	 * Static, so every instance shares one position; resetFallbackIndex sets it back to 0.
	 */
	private static int currentFallbackIndex = 0;
	/**
	 * Evaluates to 7 whether debugEnabled is true (max of 1 and 7) or false (max of 0 and 7).
	 */
	private static final int maxFallbackIndex = Math.max(debugEnabled ? 1 : 0, 7);
	
	/**
	 * Slots that are still null are skipped; the order matches resumeActivity and pauseActivity.
	 */
	static void attachActivity(Activity activity) {
		if (defaultNetwork != null) defaultNetwork.onAttach(activity);
		if (nativeAd != null) nativeAd.onAttach(activity);
		if (inlineAd != null) inlineAd.onAttach(activity);
		if (alternateNetwork != null) alternateNetwork.onAttach(activity);
		if (leadBoltNetwork != null) leadBoltNetwork.onAttach(activity);
		if (backupNetwork != null) backupNetwork.onAttach(activity);
		if (extraNetwork != null) extraNetwork.onAttach(activity);
		if (panelAd != null) panelAd.onAttach(activity);
		if (noAdView != null) noAdView.onAttach(activity);
		if (overlayAd != null) overlayAd.onAttach(activity);
		if (footerAd != null) footerAd.onAttach(activity);
	}
	
	static void releaseCurrentAd() {
	}
	
	static void resumeActivity(Activity activity) {
		if (defaultNetwork != null) defaultNetwork.onResume(activity);
		if (nativeAd != null) nativeAd.onResume(activity);
		if (inlineAd != null) inlineAd.onResume(activity);
		if (alternateNetwork != null) alternateNetwork.onResume(activity);
		if (leadBoltNetwork != null) leadBoltNetwork.onResume(activity);
		if (backupNetwork != null) backupNetwork.onResume(activity);
		if (extraNetwork != null) extraNetwork.onResume(activity);
		if (panelAd != null) panelAd.onResume(activity);
		if (noAdView != null) noAdView.onResume(activity);
		if (overlayAd != null) overlayAd.onResume(activity);
		if (footerAd != null) footerAd.onResume(activity);
	}

	static void clearAdState() {
	}

	static void pauseActivity(Activity activity) {
		if (defaultNetwork != null) defaultNetwork.onPause(activity);
		if (nativeAd != null) nativeAd.onPause(activity);
		if (inlineAd != null) inlineAd.onPause(activity);
		if (alternateNetwork != null) alternateNetwork.onPause(activity);
		if (leadBoltNetwork != null) leadBoltNetwork.onPause(activity);
		if (backupNetwork != null) backupNetwork.onPause(activity);
		if (extraNetwork != null) extraNetwork.onPause(activity);
		if (panelAd != null) panelAd.onPause(activity);
		if (noAdView != null) noAdView.onPause(activity);
		if (overlayAd != null) overlayAd.onPause(activity);
		if (footerAd != null) footerAd.onPause(activity);
	}
	
	@Override
	public final void resetFallbackIndex() {
		currentFallbackIndex = 0;
	}

	@Override
	public final void showNextFallback(View view) {	
		// A null view returns before the counter moves, so it does not use up a position.
		if (view == null) {
			return;
		}
		
		BaseAdView ad = null;
		// The counter is stored before the loop, and the loop variable is a copy. After a reset,
		// the first call sets it to 1 and scans 1 to 7, and the second sets it to 2 and scans 2 to
		// 7. Once it passes 7 the loop body never runs.
		int i = currentFallbackIndex + 1;
		currentFallbackIndex = i;
		// Only the LeadBolt slot can be chosen, and only when debugging is enabled.
		for (; i <= maxFallbackIndex; ++i) {
			if (debugEnabled && i == -1) {
				// The slot is created on first pick and reused after that.
				if (leadBoltNetwork == null) leadBoltNetwork = new EmptyBannerAd();
				ad = leadBoltNetwork;
				break;
			}
		}
		
		if (ad != null) {
			// Through the FallbackListener interface, the picked ad now refers back to this
			// manager.
			ad.listener = this;
			ad.shown = true; 
		}
		
		if (ad != null) {
			// bindView runs only when inflation yields a view; its boolean result is ignored.
			View v = AdViewUtil.inflateAdLayout(view, ad.getLayoutId());
			if (v != null) {
				ad.bindView(v);
			}
		}
	}
}
