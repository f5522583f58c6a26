/*
 * Reads the launcher intent from the package manager, builds the activity it names under
 * Robolectric, and checks which asset URL that activity's web view loaded last, printing both.
 */
package com.mivorio.dev298605.app345931;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does and prints what it opened: the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherPageLoadsItsPage() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The target is resolved by class name at run time, so the test follows whatever activity
        // the manifest marks as launcher; asSubclass fails at once if that class is not an
        // Activity.
        Class<? extends Activity> page = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(page, launch).setup().get();
        String url = shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl();
        System.out.println("Started " + activity.getClass().getName() + ", loaded " + url);
        assertEquals("file:///android_asset/Custompage168673/index.html", url);
    }
}
