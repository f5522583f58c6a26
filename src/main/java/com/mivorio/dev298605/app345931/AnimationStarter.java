/*
 * Defers starting an animation on a view, held only weakly, so a pending post neither keeps the
 * view alive nor animates a view that is gone.
 */
package com.mivorio.dev298605.app345931;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {
	private final WeakReference<View> viewRef;
	private final Animation animation;

	public AnimationStarter(View view, Animation anim) {
		this.viewRef = new WeakReference<View>(view);
		this.animation = anim;
	}

	@Override
	public final void run() {
		// Empty once the view has been collected; the run then does nothing.
		View view = viewRef.get();
		if (view == null || animation == null) {
			return;
		}

		// A GONE view is left as is; INVISIBLE or VISIBLE views still animate.
		if (view.getVisibility() == View.GONE) {
			return;
		}

		view.startAnimation(animation);
	}
}
