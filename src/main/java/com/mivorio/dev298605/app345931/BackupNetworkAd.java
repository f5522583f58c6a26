/*
 * Every BaseAdView hook here declines: show reports false and leaves the container untouched,
 * createView yields no view, and layout id 0 names no resource. Callers that test the result of
 * show move on to their next choice.
 */
package com.mivorio.dev298605.app345931;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for an ad network that is not part of this app: it never shows, and createView gives
 * null.
 */
public final class BackupNetworkAd extends BaseAdView {
    @Override protected final int getLayoutId() { return 0; }
    @Override protected final boolean canShow() { return false; }
    @Override protected final boolean bindView( View adView ) { return false; }
    @Override public final View createView( LayoutInflater inflater ) { return null; }
    @Override public final boolean show(Activity activity, ViewGroup container, AdDirection direction ) { return false; }
}
