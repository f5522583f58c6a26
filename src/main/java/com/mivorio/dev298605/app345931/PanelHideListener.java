/*
 * Animation listener that sets its SlidingPanel to GONE once an animation ends; start and repeat
 * events are ignored.
 */
package com.mivorio.dev298605.app345931;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideListener implements Animation.AnimationListener {

    final SlidingPanel panel;

    PanelHideListener( SlidingPanel panel ) {
        this.panel = panel;
    }

    public final void onAnimationStart( Animation animation ) {}
    public final void onAnimationRepeat( Animation animation ) {}

    public final void onAnimationEnd( Animation animation ) {
        this.panel.setVisibility( View.GONE );
    }
}
