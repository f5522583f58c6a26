/*
 * Animation listener that sets a view to GONE when an animation ends, holding the view only
 * through a WeakReference so the listener does not keep it alive.
 */
package com.mivorio.dev298605.app345931;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class ViewHider implements Animation.AnimationListener {
    final WeakReference<View> viewRef;
    final int endVisibility;

    public ViewHider( View view ) {
        this.viewRef = new WeakReference<View>( view );
        this.endVisibility = View.GONE;
    }

    public final void onAnimationStart( Animation animation ) {}
    public final void onAnimationRepeat( Animation animation ) {}

    public final void onAnimationEnd( Animation animation ) {
        final View view = viewRef.get();
        // If the view has already been garbage-collected, the end event does nothing.
        if( view != null ) view.setVisibility( endVisibility );
    }
}
