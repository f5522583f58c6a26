/*
 * Limits how often an interstitial appears, keeping an event countdown and an expiration time in a
 * private preferences file. Subclasses supply isLoaded, loadAd and canShow; tryShow needs a loaded
 * ad and a time past the stored expiration, then counts calls down to zero. A show that canShow
 * accepts moves the expiration twenty minutes ahead and draws a new countdown.
 */
package com.mivorio.dev298605.app345931;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public abstract class InterstitialAd {
    boolean enabled = true;


    private static void saveEventCount( Activity activity, int eventCount ) {
        SharedPreferences.Editor edit = activity.getSharedPreferences("com.mivorio.dev298605.app345931.interstitial", Context.MODE_PRIVATE ).edit();
        edit.putInt( "interstitialAdEventCount", eventCount );
        edit.commit();
    }

    private static int resetEventCount( Activity activity ) {
        // nextInt(3) yields 0 to 2, so the countdown is 2, 3 or 4.
        int eventCount = 2 + new Random().nextInt( 3 );
        saveEventCount( activity, eventCount );
        return eventCount;
    }

    protected abstract boolean isLoaded();
    protected abstract void loadAd();
    protected abstract boolean canShow( Activity activity );

    // Shows the ad only after the stored expiration time and once the event countdown has run out.
    public final boolean tryShow( Activity activity ) {
        if( activity == null ) return false;
        if( !isLoaded() ) return false;
        // A missing expiration reads as -1, so this check passes until a show stores one.
        if (!(System.currentTimeMillis() > activity.getSharedPreferences("com.mivorio.dev298605.app345931.interstitial", Context.MODE_PRIVATE).getLong("interstitialAdExpiration", -1))) return false;

        SharedPreferences prefs = activity.getSharedPreferences("com.mivorio.dev298605.app345931.interstitial", Context.MODE_PRIVATE);
        int eventCount = (prefs != null) ? prefs.getInt( "interstitialAdEventCount", -1 ) : 0;
        if( eventCount == -1 ) eventCount = resetEventCount( activity );

        boolean doShow = (eventCount <= 0);
        // With a stored 2, two calls save 1 then 0, and the third reaches the show branch.
        if( eventCount > 0 ) saveEventCount( activity, eventCount - 1 );

        if( !doShow ) return false;
        else {
            // On refusal the count stays 0 and nothing is stored, so the next call tries again.
            if( !canShow( activity ) ) return false;
            SharedPreferences.Editor edit = activity.getSharedPreferences("com.mivorio.dev298605.app345931.interstitial", Context.MODE_PRIVATE).edit();
            edit.putLong("interstitialAdExpiration", System.currentTimeMillis() + 20 * 60000);
            edit.commit();
            resetEventCount( activity );
            return true;
        }
    }
}
