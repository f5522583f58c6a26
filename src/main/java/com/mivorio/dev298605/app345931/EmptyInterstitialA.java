/*
 * An InterstitialAd that never loads and never agrees to show, so tryShow always returns false
 * early.
 */
package com.mivorio.dev298605.app345931;

import android.app.Activity;

public final class EmptyInterstitialA extends InterstitialAd {
    @Override protected final boolean isLoaded() { return false; }
    @Override protected final void loadAd() {}
    @Override protected final boolean canShow( Activity activity ) { return false; }
}
