/*
 * Hidden state survives a restore as a single boolean: onSaveInstanceState writes whether the
 * panel is GONE, and onRestoreInstanceState sets GONE directly without replaying the slide.
 */
package com.mivorio.dev298605.app345931;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A panel that slides out of view when hidden, and stays hidden across a state restore.
 */
public class SlidingPanel extends LinearLayout {

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Slides the panel down by its own height; it is GONE once the slide ends. */
	public void hide() {
		// RELATIVE_TO_SELF with a toY of 1.0 moves the panel down by its own height, so a 120 px
		// panel ends 120 px lower; x stays put.
		TranslateAnimation slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
		slide.setDuration(500L);
		slide.setAnimationListener(new PanelHideListener(this));
		startAnimation(slide);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		// Only GONE counts as hidden; INVISIBLE is saved as shown.
		state.hidden = getVisibility() == View.GONE;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		// A false flag leaves the visibility the layout gave.
		if (savedState.hidden) {
			setVisibility(View.GONE);
		}
	}

	static class SavedState extends View.BaseSavedState {
		/**
		 * CREATOR must read the parcel in the order writeToParcel writes it.
		 */
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();

		boolean hidden;

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in) {
			super(in);
			hidden = in.readInt() != 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// Written as an int, 1 for hidden, and read back as nonzero.
			out.writeInt(hidden ? 1 : 0);
		}
	}
}
