/*
 * Runs every page activity through the same checks, starting each the way the app does: with an
 * empty intent that may carry the navigation-page extra. The static helpers start activities, find
 * the web view, form a page's default asset URL, seed web view history and build an options menu;
 * MenuTest reuses them. Most tests loop over PAGES, and FOLDER_CHECKED is the subset whose
 * navigation paths must stay inside their own asset folder.
 */
package com.mivorio.dev298605.app345931;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** What every page does with its web view, menu, action bar and analytics, started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * This is the extra key a page reads to open something other than index.html; its value is a
     * path appended to the page's asset folder, such as "/about.html".
     */
    static final String EXTRA = "com.mivorio.dev298605.app345931.NAVIGATION_PAGE";
    static final Class<?>[] PAGES = {
        Custompage168673.class, Custompage168674.class, Custompage168676.class, Custompage168678.class,
        Custompage168680.class, Custompage168681.class, Custompage168682.class, Custompage168685.class,
        Custompage168688.class, Custompage168690.class, Custompage168692.class, Custompage168715.class,
        Custompage168716.class, Custompage168717.class };
    /** The pages that keep a navigation page inside their asset folder. */
    static final Class<?>[] FOLDER_CHECKED = {
        Custompage168690.class, Custompage168692.class, Custompage168715.class, Custompage168716.class,
        Custompage168717.class };

    static ActivityController<? extends Activity> controller(Class<?> page, Intent intent) {
        return Robolectric.buildActivity(page.asSubclass(Activity.class), intent);
    }

    static Activity start(Class<?> page, String navigationPage) {
        Intent intent = new Intent();
        if (navigationPage != null) {
            intent.putExtra(EXTRA, navigationPage);
        }
        // setup runs create, start, post-create, resume and visible in order, so the returned
        // activity has already loaded its first URL.
        return controller(page, intent).setup().get();
    }

    static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    static String defaultUrl(Class<?> page) {
        return "file:///android_asset/" + page.getSimpleName() + "/index.html";
    }

    /** Pages as the WebView's history records them once loaded. */
    static void visit(WebView webView, String... urls) {
        for (String url : urls) {
            // The shadow records each entry directly in its history, so getUrl, canGoBack and
            // goBack see these URLs without a real load.
            shadowOf(webView).pushEntryToHistory(url);
        }
    }

    /** The page's options menu, made in the platform's own menu. */
    static MenuBuilder optionsMenu(Activity activity) {
        MenuBuilder menu = new MenuBuilder(activity);
        // Passing FEATURE_OPTIONS_PANEL asks the activity to fill the menu as its window would,
        // which gives the tests real items to find and perform.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        return menu;
    }

    @Test
    public void eachPageOpensItsDefaultPageInItsLayout() throws Exception {
        for (Class<?> page : PAGES) {
            Activity activity = start(page, null);
            assertEquals(defaultUrl(page), shadowOf(webView(activity)).getLastLoadedUrl());
            // open throws if index.html is not packaged in the page's folder, which fails the
            // test.
            activity.getAssets().open(page.getSimpleName() + "/index.html").close();
            LinearLayout content = (LinearLayout) activity.findViewById(R.id.contentLayout);
            assertEquals(content, webView(activity).getParent());
        }
    }

    @Test
    public void navigationExtraLoadsThatPageOfThePageFolder() {
        for (Class<?> page : PAGES) {
            assertEquals("file:///android_asset/" + page.getSimpleName() + "/about.html",
                    shadowOf(webView(start(page, "/about.html"))).getLastLoadedUrl());
            // An empty extra falls back to index.html, the same as no extra.
            assertEquals(defaultUrl(page), shadowOf(webView(start(page, ""))).getLastLoadedUrl());
        }
    }

    @Test
    public void folderCheckedPagesRefuseAPathThatLeavesThePageFolder() {
        for (Class<?> page : FOLDER_CHECKED) {
            // "/../x.html" climbs out of the page folder, so these pages load their default page
            // instead.
            assertEquals(defaultUrl(page), shadowOf(webView(start(page, "/../x.html"))).getLastLoadedUrl());
        }
    }

    @Test
    public void recreatedPageRestoresItsHistory() {
        for (Class<?> page : PAGES) {
            // The first activity gets two history entries, and then its state is saved the way the
            // system saves it before recreating the activity.
            ActivityController<? extends Activity> first = controller(page, new Intent()).setup();
            visit(webView(first.get()), defaultUrl(page), "file:///android_asset/next.html");
            Bundle state = new Bundle();
            first.saveInstanceState(state);
            // The window's own view state is saved beside the history.
            assertNotNull(state.getBundle("android:viewHierarchyState"));

            WebView restored = webView(controller(page, new Intent()).setup(state).get());
            assertEquals("file:///android_asset/next.html", restored.getUrl());
            // canGoBack proves that the whole history was restored, not just the last URL.
            assertTrue(restored.canGoBack());
            // A navigation extra wins over the saved state.
            WebView navigated = webView(controller(page, new Intent().putExtra(EXTRA, "/a.html")).setup(state).get());
            assertEquals("file:///android_asset/" + page.getSimpleName() + "/a.html", shadowOf(navigated).getLastLoadedUrl());
        }
    }

    @Test
    public void refreshReloadsAndShowsTheSpinnerWhileAPageLoads() {
        for (Class<?> page : PAGES) {
            Activity activity = start(page, null);
            WebView webView = webView(activity);
            WebViewClient client = shadowOf(webView).getWebViewClient();
            // Asked for before the menu exists, the spinner appears when the menu is made.
            client.onPageStarted(webView, "file:///android_asset/x.html", null);
            MenuBuilder menu = optionsMenu(activity);
            MenuItem refresh = menu.findItem(R.id.refresh);
            assertNotNull(refresh.getActionView());
            // Finishing a load removes the spinner and the next start puts it back, so the item
            // follows every load, not only the first.
            client.onPageFinished(webView, "file:///android_asset/x.html");
            assertNull(refresh.getActionView());
            client.onPageStarted(webView, "file:///android_asset/x.html", null);
            assertNotNull(refresh.getActionView());

            assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
            // The count is 1 because only the click reloads; the onPageStarted calls do not.
            assertEquals(1, shadowOf(webView).getReloadInvocations());
        }
    }

    @Test
    public void backWalksTheHistoryThenLeaves() {
        for (Class<?> page : PAGES) {
            Activity activity = start(page, null);
            WebView webView = webView(activity);
            visit(webView, defaultUrl(page), "file:///android_asset/next.html");
            // With two history entries, Back steps back in the web view and is consumed, so the
            // activity stays open.
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertEquals(1, shadowOf(webView).getGoBackInvocations());
            assertFalse(activity.isFinishing());

            // After that step there is nothing left to go back to, so a full down-up press takes
            // the default path and finishes the activity while the go-back count stays 1.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(1, shadowOf(webView).getGoBackInvocations());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void downloadOpensTheUrl() {
        for (Class<?> page : PAGES) {
            Activity activity = start(page, null);
            shadowOf(webView(activity)).getDownloadListener()
                    .onDownloadStart("http://localhost/file.zip", "agent", "", "application/zip", 10L);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(Uri.parse("http://localhost/file.zip"), opened.getData());
        }
    }

    @Test
    public void chromeClientDoublesTheQuotaAndAnswersGeolocationOnlyWhenEnabled() throws Exception {
        for (Class<?> page : PAGES) {
            Activity activity = start(page, null);
            WebChromeClient client = shadowOf(webView(activity)).getWebChromeClient();
            // One-element arrays let the anonymous callbacks store results that the test reads
            // after each call.
            final long[] quota = { 0 };
            client.onExceededDatabaseQuota("u", "db", 1L, 3000L, 5L, new WebStorage.QuotaUpdater() {
                public void updateQuota(long newQuota) { quota[0] = newQuota; }
            });
            // The arguments are quota 1, estimated size 3000 and total quota 5; the expected 6000
            // is twice the estimated size.
            assertEquals(6000L, quota[0]);

            final String[] granted = { null };
            GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
                public void invoke(String origin, boolean allow, boolean retain) {
                    granted[0] = origin + allow + retain;
                }
            };
            client.onGeolocationPermissionsShowPrompt("http://localhost", callback);
            // While geolocationEnabled is false the prompt is left unanswered.
            assertNull(granted[0]);
            // The flag is set by reflection, so each page class must declare a boolean field named
            // geolocationEnabled.
            page.getDeclaredField("geolocationEnabled").setBoolean(activity, true);
            client.onGeolocationPermissionsShowPrompt("http://localhost", callback);
            // The joined string shows the origin passed through, allow as true and retain as
            // false.
            assertEquals("http://localhosttruefalse", granted[0]);
        }
    }

    @Test
    public void actionBarTakesTheStoredModeAtCreateAndStart() {
        for (Class<?> page : PAGES) {
            ActivityController<? extends Activity> controller = controller(page, new Intent()).setup();
            ActionBar bar = ((SherlockActivity) controller.get()).getSupportActionBar();
            // A fresh install stores standard mode, and after the bar is switched to list mode,
            // the stop-restart-start cycle must apply the stored mode again.
            int stored = ActionBarHelper.loadNavigationMode(controller.get());
            assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, stored);
            assertEquals(stored, bar.getNavigationMode());
            bar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
            controller.pause().stop().restart().start();
            assertEquals(stored, bar.getNavigationMode());
        }
    }

    @Test
    public void eachPageReportsItsScreen() {
        for (Class<?> page : PAGES) {
            // The log is cleared for each page, so entry 0 is this page's first AnalyticsTracker
            // message.
            ShadowLog.clear();
            start(page, null);
            assertEquals(page.getSimpleName(), ShadowLog.getLogsForTag("AnalyticsTracker").get(0).msg);
        }
    }
}
