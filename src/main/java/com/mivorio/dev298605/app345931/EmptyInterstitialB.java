/*
 * An InterstitialAd whose isLoaded is false, so tryShow returns false before touching preferences.
 */
package com.mivorio.dev298605.app345931;

import android.app.Activity;

public final class EmptyInterstitialB extends InterstitialAd {
    @Override protected final boolean isLoaded() { return false; }
    @Override protected final void loadAd() {}
    @Override protected final boolean canShow( Activity activity ) { return false; }
}
