/*
 * One method resets the fallback position and the other advances it, trying the next network on
 * the view passed in.
 */
package com.mivorio.dev298605.app345931;

import android.view.View;

/**
 * Picks the next ad network for a layout when the first one does not show.
 */
public interface FallbackListener {
	void resetFallbackIndex();

	void showNextFallback(View view);
}
