/*
 * Checks the options menu that every page shares. About must open a dialog with the app's title
 * and version. Share must list each activity that accepts a plain-text ACTION_SEND and then start
 * an intent aimed at the picked one. addShareTarget registers those activities in Robolectric's
 * shadow package manager before the menu is built, and the last test covers an empty list and
 * out-of-range indexes.
 */
package com.mivorio.dev298605.app345931;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MenuItem;
import android.view.SubMenu;

import com.actionbarsherlock.internal.view.menu.MenuItemWrapper;
import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** The About and Share items of every page's options menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void aboutShowsTheAppsNameAndVersion() {
        for (Class<?> page : PagesTest.PAGES) {
            Activity activity = PagesTest.start(page, null);
            assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
            // getLatestDialog returns the last dialog anything showed, so the later equality check
            // proves that the declined Share click opened no new one.
            AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(about.isShowing());
            ShadowAlertDialog shadow = shadowOf(about);
            assertEquals("Custom Pages", shadow.getTitle().toString());
            assertEquals("Version 1.0", shadow.getMessage().toString());
            about.dismiss();
            // An item the helper does not handle goes on to super, which declines it.
            assertFalse(shadowOf(activity).clickMenuItem(R.id.share));
            assertEquals(about, ShadowDialog.getLatestDialog());
        }
    }

    private static ComponentName addShareTarget(ShadowPackageManager packageManager, String label) {
        ComponentName target = new ComponentName("com.example." + label, "com.example." + label + ".Share");
        // The label becomes the item title in the share list, which is how the test below finds
        // the "beta" target.
        packageManager.addActivityIfNotPresent(target).nonLocalizedLabel = label;
        // The filter must match the share intent: ACTION_SEND, the default category that implicit
        // starts require, and text/plain.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // This literal type cannot be malformed, so the checked exception is rethrown as an
            // AssertionError.
            throw new AssertionError(e);
        }
        packageManager.addIntentFilterForActivity(target, filter);
        return target;
    }

    @Test
    public void shareListsTheTargetsAndStartsTheIntentAimedAtThePickedOne() {
        for (Class<?> page : PagesTest.PAGES) {
            Activity activity = PagesTest.start(page, null);
            ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
            addShareTarget(packageManager, "alpha");
            ComponentName beta = addShareTarget(packageManager, "beta");

            MenuBuilder menu = PagesTest.optionsMenu(activity);
            MenuItem share = menu.findItem(R.id.share);
            // Performing the item lets its action provider fill the sub-menu from the two targets
            // registered just above.
            menu.performItemAction(share, 0);
            SubMenu targets = share.getSubMenu();
            assertEquals(2, targets.size());
            MenuItem picked = null;
            for (int i = 0; i < targets.size(); i++) {
                // Each item's id is its position in the target list; the last test relies on this
                // by clicking an item with id 1.
                assertEquals(i, targets.getItem(i).getItemId());
                if (targets.getItem(i).getTitle().toString().equals("beta")) {
                    picked = targets.getItem(i);
                }
            }
            assertTrue(((MenuBuilder) targets).performItemAction(picked, 0));
            Intent shared = shadowOf(activity).getNextStartedActivity();
            assertEquals(beta, shared.getComponent());
            assertEquals(Intent.ACTION_SEND, shared.getAction());
            assertEquals("text/plain", shared.getType());
            assertEquals("Custom Pages", shared.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void withNoTargetThereIsNoSubMenuAndAnIndexOutOfRangeStartsNothing() {
        Activity activity = PagesTest.start(Custompage168673.class, null);
        MenuItem share = PagesTest.optionsMenu(activity).findItem(R.id.share);
        assertFalse(share.getActionProvider().hasSubMenu());
        assertFalse(share.hasSubMenu());

        addShareTarget(shadowOf(activity.getPackageManager()), "alpha");
        // A fresh provider is needed because the menu's provider was built before alpha was
        // registered and reported no sub-menu.
        ShareActionProvider provider = new ShareActionProvider(activity);
        assertTrue(provider.hasSubMenu());
        // With one target, index 1 is past the end and -1 is before the start, so both give null.
        assertNull(ShareIntents.get(activity, provider.historyFile).intentForIndex(1));
        assertNull(ShareIntents.get(activity, provider.historyFile).intentForIndex(-1));
        // The click with id 1 is still reported as handled, yet no activity starts.
        assertTrue(new ShareItemClickListener(provider, (byte) 0).onMenuItemClick(new MenuItemWrapper(new RoboMenuItem(1))));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
