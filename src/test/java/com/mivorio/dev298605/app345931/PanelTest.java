/*
 * Checks that SlidingPanel.hide animates the panel out and turns it GONE, and that this state
 * survives being saved, written through a Parcel and restored into a new panel; it also checks
 * that AppStore.detect answers GOOGLE_PLAY.
 */
package com.mivorio.dev298605.app345931;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.TranslateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The sliding panel and the store answer. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest {

    private static SlidingPanel panel(Activity activity) {
        SlidingPanel panel = new SlidingPanel(activity, Robolectric.buildAttributeSet().build());
        // Hierarchy state is keyed by view id, so the saved panel and its replacement must share
        // the id 7 to be matched.
        panel.setId(7);
        return panel;
    }

    /** Saves the panel's state, sends it through a Parcel, and restores it into a new panel. */
    private static SlidingPanel recreate(Activity activity, SlidingPanel panel) {
        SparseArray<Parcelable> saved = new SparseArray<Parcelable>();
        panel.saveHierarchyState(saved);
        Parcel parcel = Parcel.obtain();
        parcel.writeSparseArray((SparseArray) saved);
        // Rewinding to position 0 lets the same parcel be read back, which proves that SavedState
        // survives a write and a read through its class loader.
        parcel.setDataPosition(0);
        SparseArray restored = parcel.readSparseArray(SlidingPanel.class.getClassLoader());
        parcel.recycle();
        assertTrue(restored.get(7) instanceof SlidingPanel.SavedState);
        SlidingPanel recreated = panel(activity);
        recreated.restoreHierarchyState(restored);
        return recreated;
    }

    @Test
    public void hideSlidesThePanelOutAndItStaysHiddenAfterARestore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SlidingPanel shown = panel(activity);
        SlidingPanel hidden = panel(activity);
        hidden.hide();
        assertTrue(shadowOf(hidden).getAnimations().get(0) instanceof TranslateAnimation);
        // The panel is still visible right after hide while the translate animation runs; idling
        // the main looper for one second lets it finish and turn GONE.
        assertEquals(View.VISIBLE, hidden.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, hidden.getVisibility());

        assertEquals(View.GONE, recreate(activity, hidden).getVisibility());
        assertEquals(View.VISIBLE, recreate(activity, shown).getVisibility());
    }

    @Test
    public void storeIsGooglePlay() {
        assertEquals(AppStore.GOOGLE_PLAY, AppStore.detect());
    }
}
