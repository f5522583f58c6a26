/*
 * Robolectric tests for the ads the pages drive. They cover the placeholder banner under each
 * page's WebView, a banner's timed slide away, and a missing activity or container. They also
 * check that the page lifecycle reaches the default network, that Back offers each interstitial,
 * and the interstitial's show rule. Tests that swap private statics of FallbackAdManager and
 * AdController by reflection depend on those field names and reset the fields before they end.
 */
package com.mivorio.dev298605.app345931;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The banner, its auto-hide, the fallback and the interstitial rule. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void eachPageShowsThePlaceholderBannerBelowItsWebView() {
        for (Class<?> page : PagesTest.PAGES) {
            Activity activity = PagesTest.start(page, null);
            LinearLayout content = (LinearLayout) activity.findViewById(R.id.contentLayout);
            // Exactly two children: a second banner, or a banner placed above the WebView, fails
            // here.
            assertEquals(2, content.getChildCount());
            assertEquals(PagesTest.webView(activity), content.getChildAt(0));
            // The placeholder banner is a TextView reading Ad.
            assertEquals("Ad", ((TextView) content.getChildAt(1)).getText().toString());
        }
    }

    /** Shows a banner in a fresh layout of a page and returns the banner. */
    private static View showBanner(Activity activity, AdDirection direction) {
        // A fresh layout per call, so child 0 is the banner just added.
        LinearLayout layout = new LinearLayout(activity);
        assertTrue(new DefaultNetworkAd().show(activity, layout, direction));
        return layout.getChildAt(0);
    }

    /** How far the banner's slide moves it at its end, for a banner 50 high. */
    private static float slideShift(View banner) {
        Animation slide = shadowOf(banner).getAnimations().get(0);
        slide.reset();
        // View and parent are both set to 100 by 50, so a relative shift of one height comes to
        // 50.
        slide.initialize(100, 50, 100, 50);
        slide.setStartTime(0L);
        Transformation transformation = new Transformation();
        // The transform sampled 1000 ms after a start at 0 is taken as the slide's end position;
        // in MTRANS_Y, negative means up.
        slide.getTransformation(1000L, transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        return values[Matrix.MTRANS_Y];
    }

    @Test
    public void bannerSlidesAwayAfterTwentySecondsUpOrDown() {
        Activity activity = PagesTest.start(Custompage168673.class, null);
        View up = showBanner(activity, AdDirection.UP);
        View down = showBanner(activity, AdDirection.DOWN);
        View still = showBanner(activity, AdDirection.NONE);
        // At 19 seconds the UP banner has no animation yet and is still visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertTrue(shadowOf(up).getAnimations().isEmpty());
        assertEquals(View.VISIBLE, up.getVisibility());
        // Two more seconds pass the 20-second mark, by which both moving banners have slid and are
        // GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, up.getVisibility());
        // UP ends a full height above, -50 for a 50-high banner, and DOWN ends 50 below.
        assertEquals(-50f, slideShift(up), 0.01f);
        assertEquals(View.GONE, down.getVisibility());
        assertEquals(50f, slideShift(down), 0.01f);
        // Thirty more seconds still leave the NONE banner unmoved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(shadowOf(still).getAnimations().isEmpty());
        assertEquals(View.VISIBLE, still.getVisibility());
    }

    @Test
    public void noActivityOrContainerShowsNothingAndTheFallbackGetsTheLayout() throws Exception {
        Activity activity = PagesTest.start(Custompage168673.class, null);
        // A null container makes show return false.
        assertFalse(new DefaultNetworkAd().show(activity, null, AdDirection.NONE));

        // The index is private and static, so reflection primes it with 5 to see whether loadAds
        // touches it.
        Field index = FallbackAdManager.class.getDeclaredField("currentFallbackIndex");
        index.setAccessible(true);
        index.setInt(null, 5);
        LinearLayout layout = new LinearLayout(activity);
        AdController.loadAds(null, layout, AdDirection.NONE);
        assertEquals(0, layout.getChildCount());
        // Reset to 0, then one step on by showNextFallback.
        assertEquals(1, index.getInt(null));
        index.setInt(null, 5);
        AdController.loadAds(activity, layout, AdDirection.NONE);
        // With an activity the default network shows, so the index stays at 5.
        assertEquals(5, index.getInt(null));
        // The static goes back to 0 for later tests.
        index.setInt(null, 0);
    }

    /** A default network slot that records the lifecycle calls it gets. */
    static final class RecordingAd extends DefaultNetworkAd {
        /**
         * Overriding the lifecycle hooks records the order in which the page drives them.
         */
        final List<String> calls = new ArrayList<String>();
        @Override protected void onAttach(Activity activity) { calls.add("attach"); }
        @Override protected void onResume(Activity activity) { calls.add("resume"); }
        @Override protected void onPause(Activity activity) { calls.add("pause"); }
    }

    /** Records that its tryShow was offered; never loaded, so it never shows. */
    static final class RecordingInterstitial extends InterstitialAd {
        /**
         * Both instances share one list, so it records the order of the offers.
         */
        final List<String> offers;
        final String name;
        RecordingInterstitial(List<String> offers, String name) { this.offers = offers; this.name = name; }
        /**
         * isLoaded is where an offer is recorded; returning false ends tryShow without a show.
         */
        @Override protected boolean isLoaded() { offers.add(name); return false; }
        @Override protected void loadAd() {}
        @Override protected boolean canShow(Activity activity) { return true; }
    }

    @Test
    public void pageLifecycleReachesTheFallbackNetworksAndBackOffersTheInterstitials() throws Exception {
        assertTrue(AdController.interstitials[0] instanceof EmptyInterstitialA);
        assertTrue(AdController.interstitials[1] instanceof EmptyInterstitialB);
        // A copy of the shipped array lets the finally block put it back.
        InterstitialAd[] shipped = AdController.interstitials.clone();
        Field slot = FallbackAdManager.class.getDeclaredField("defaultNetwork");
        slot.setAccessible(true);
        RecordingAd network = new RecordingAd();
        // With the recorder in defaultNetwork, every page's ads go through it.
        slot.set(null, network);
        List<String> offers = new ArrayList<String>();
        AdController.interstitials[0] = new RecordingInterstitial(offers, "A");
        AdController.interstitials[1] = new RecordingInterstitial(offers, "B");
        try {
            for (Class<?> page : PagesTest.PAGES) {
                network.calls.clear();
                offers.clear();
                // setup runs each page through create, start and resume.
                ActivityController<? extends Activity> controller = PagesTest.controller(page, null).setup();
                controller.pause();
                assertEquals(List.of("attach", "resume", "pause"), network.calls);
                controller.get().onBackPressed();
                // One Back press offers A, then B.
                assertEquals(List.of("A", "B"), offers);
                // Each page is stopped and destroyed before the next one is built.
                controller.stop().destroy();
            }
        } finally {
            // Put back even when an assertion fails, so other tests see the shipped ads.
            slot.set(null, null);
            System.arraycopy(shipped, 0, AdController.interstitials, 0, shipped.length);
        }
    }

    /** Always loaded, so only the rule decides. */
    static final class LoadedInterstitial extends InterstitialAd {
        /**
         * Each flag can turn off one condition at a time.
         */
        boolean loaded = true;
        boolean showable = true;
        @Override protected boolean isLoaded() { return loaded; }
        @Override protected void loadAd() {}
        @Override protected boolean canShow(Activity activity) { return showable; }
    }

    @Test
    public void interstitialShowsOnlyWhenLoadedPastTheCooldownAndTheCountdown() {
        // A plain activity is enough to give tryShow its preferences.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("com.mivorio.dev298605.app345931.interstitial", 0);
        LoadedInterstitial ad = new LoadedInterstitial();
        // A null activity is refused before anything else.
        assertFalse(ad.tryShow(null));
        ad.loaded = false;
        assertFalse(ad.tryShow(activity));
        assertFalse(prefs.contains("interstitialAdEventCount"));

        // No stored expiry: the first call passes the cooldown and starts a countdown of 2 to 4.
        ad.loaded = true;
        assertFalse(ad.tryShow(activity));
        // The stored count is already one lower, 1 to 3, so the first call counted itself.
        int left = prefs.getInt("interstitialAdEventCount", -1);
        assertTrue(left >= 1 && left <= 3);

        // Starting from 2, two calls only count down and the third shows.
        prefs.edit().putInt("interstitialAdEventCount", 2).commit();
        assertFalse(ad.tryShow(activity));
        assertFalse(ad.tryShow(activity));
        long before = System.currentTimeMillis();
        assertTrue(ad.tryShow(activity));
        long expiry = prefs.getLong("interstitialAdExpiration", -1);
        // 20 * 60000 ms is 20 minutes after the show, bounded by clock readings taken before and
        // after it.
        assertTrue(expiry >= before + 20 * 60000L && expiry <= System.currentTimeMillis() + 20 * 60000L);
        // A show also draws a fresh countdown of 2 to 4.
        int countdown = prefs.getInt("interstitialAdEventCount", -1);
        assertTrue(countdown >= 2 && countdown <= 4);

        // Within the cooldown nothing shows, and the countdown is left alone.
        prefs.edit().putInt("interstitialAdEventCount", 0).commit();
        assertFalse(ad.tryShow(activity));
        assertEquals(0, prefs.getInt("interstitialAdEventCount", -1));
        long past = System.currentTimeMillis() - 1;
        // An expiry 1 ms in the past ends the cooldown.
        prefs.edit().putLong("interstitialAdExpiration", past).commit();
        // An ad that can't show says so and starts no cooldown.
        ad.showable = false;
        assertFalse(ad.tryShow(activity));
        assertEquals(past, prefs.getLong("interstitialAdExpiration", -1));
        ad.showable = true;
        // Once it can show again, the next call shows.
        assertTrue(ad.tryShow(activity));
    }
}
