/*
 * Base for ad views that inflate a layout, bind it and put it in a container, with an optional
 * timed slide-out. Subclasses supply canShow, getLayoutId and bindView; createView chains them,
 * and show adds the result to the container. For UP or DOWN with auto-hide on, show schedules the
 * slide-out 20 seconds later through AnimationStarter.
 */
package com.mivorio.dev298605.app345931;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

public abstract class BaseAdView {

	/**
	 * Set to true by FallbackAdManager when it picks this ad, along with listener.
	 */
	boolean shown = false;
	FallbackListener listener;

	/**
	 * Lifecycle hooks do nothing by default; FallbackAdManager calls them on each non-null slot.
	 */
	protected void onResume(Activity activity) {
	}

	protected void onAttach(Activity activity) {
	}

	protected void onPause(Activity activity) {
	}

	protected abstract boolean canShow();

	protected abstract boolean bindView(View v);
	
	protected abstract int getLayoutId();

	public View createView(LayoutInflater inflater) {
		int id = getLayoutId();
		View v = null;
		// A null result here also covers a null inflater, so callers must treat null as "nothing
		// to show".
		if (!canShow() || inflater == null) return v;

		// Inflating with a null root means the layout's root attributes get no parent to resolve
		// against.
		v = inflater.inflate(id, null);
		if (v == null) return v;
		
		// The boolean bindView returns is ignored; the view is returned either way.
		bindView(v);	

		return v;
	}

	public boolean show(Activity activity, ViewGroup viewToFill, AdDirection direction) {
		if (activity == null || viewToFill == null) return false;

		LayoutInflater inflater = activity.getLayoutInflater();
		View adView = createView(inflater);
		if (adView != null) {
			viewToFill.addView(adView);

			// Slide the ad out of view after a delay, in the given direction.
			switch (direction) {
			case UP: 
			{
				if (ActivityUtil.isAutoHideEnabled(activity)) {

					// A Handler built with no Looper binds to the calling thread's Looper, so show
					// must run on a thread that has one.
					Handler hideHandler = new Handler();
					// Slides from its place to one full own height upward, e.g. a 50 px banner
					// ends 50 px above its start.
					TranslateAnimation hideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
					hideAnimation.setDuration(500L);
					hideAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
					hideAnimation.setAnimationListener(new ViewHider(adView));
					hideHandler.postDelayed(new AnimationStarter(adView, hideAnimation), 20000L);

				}
				break;
			}
			case DOWN: 
			{
				if (ActivityUtil.isAutoHideEnabled(activity)) {

					Handler hideHandler = new Handler();
					// Same as UP but ends one own height lower.
					TranslateAnimation hideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
					hideAnimation.setDuration(500L);
					hideAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
					hideAnimation.setAnimationListener(new ViewHider(adView));
					hideHandler.postDelayed(new AnimationStarter(adView, hideAnimation), 20000L);

				}
				break;
			}
			default:
				break;
			}

			// True once the view is added, even when no hide is scheduled.
			return true;
		}

		return false;
	}
}
