/*
 * Shows a single page in a WebView under an action bar, along with an options menu, ads and
 * analytics tracking. onCreate configures the WebView and picks its content in a fixed order: an
 * asset page from the NAVIGATION_PAGE extra when that page resolves inside this activity's asset
 * folder, then any saved WebView state, then a URL from a string resource. Pressing back moves
 * through WebView history before the activity closes, and the refresh item reloads. Lifecycle
 * callbacks keep the WebView, cookie syncing and AdController in step with the activity.
 */
package com.mivorio.dev298605.app345931;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;

public class Custompage168692 extends SherlockActivity {
	private int fallbackStyle = -1;
	/**
	 * Starts at -1 as a "not loaded" marker; onCreate loads it from ActionBarHelper and onStart
	 * applies it again each time.
	 */
	int actionBarStyle = -1;
	boolean enabledFlag = true;
	/**
	 * If set when the menu is built, the refresh item shows a spinner straight away.
	 */
	boolean showSpinnerOnMenu = false;
	/**
	 * Checked only in onCreate, so later changes do not affect the WebView already set up.
	 */
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	WebView webView;
	/**
	 * Filled in by onCreateOptionsMenu; until then it is null and showing or hiding the spinner
	 * has no effect.
	 */
	private MenuItem refreshItem;

	// Calls a no-argument WebView method by reflection, ignoring it when unavailable.
	private void invokeWebViewMethod(final String methodName) {
		if (webView != null) {
			try {
				// Only public methods are found; a missing method or any failure during the call
				// is ignored, so the call becomes a no-op where unsupported.
				final Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (final NoSuchMethodException ignore) {
				// Do nothing
			} catch (final IllegalAccessException ignore) {
				// Do nothing
			} catch (final InvocationTargetException ignore) {
				// Do nothing
			}
		}
	}

	// Checks that a file URL resolves to a location inside the given asset folder.
	private static boolean isInAssetFolder(final String url, final String folder) {
		try {
			// normalize removes "." and folds ".." segments. For example, "/help.html" yields
			// /android_asset/Custompage168692/help.html and is accepted, while "/../other/a.html"
			// becomes /android_asset/other/a.html and is rejected by startsWith.
			final String path = new URI(url).normalize().getPath();
			// The explicit ".." tests reject paths where normalize could not fold a ".." segment
			// away.
			return path != null && path.startsWith(folder) && !path.contains("/../") && !path.endsWith("/..");
		} catch (final URISyntaxException e) {
			// An unparsable URL is treated as outside the folder, so the saved state or default
			// page is used instead.
			return false;
		}
	}

	/**
	 * Puts the indeterminate progress layout in place of the refresh icon; hideRefreshSpinner
	 * clears it again.
	 */
	protected final void showRefreshSpinner() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideRefreshSpinner() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		AdController.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage168692);

		// Only fills the style if nothing set it before onCreate.
		if (actionBarStyle == -1) {
			actionBarStyle = ActionBarHelper.loadNavigationMode(this);
		}

		final ActionBar ab = getSupportActionBar();
		// Skipped entirely when the activity has no action bar.
		if (ab != null) {
			ActionBarHelper.setHomeEnabled(ab, false);
			ActionBarHelper.setNavigationMode(ab, actionBarStyle);
		}

		// Needed before the getInstance calls made in onPause and onResume.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient(new Custompage168692ChromeClient(this, (byte) 0));

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Custompage168692WebViewClient(this, (byte) 0));

		webView.getSettings().setJavaScriptEnabled(true);

		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		webView.getSettings().setLightTouchEnabled(true);

		webView.getSettings().setDatabaseEnabled(true);

		// Databases go to the app's private data directory, which is derived from the package
		// name.
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");

		webView.getSettings().setDomStorageEnabled(true);

		// Plugin state is set only on API levels above 7 (ECLAIR_MR1).
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		// zoomEnabled drives all four settings, so zoom support and overview-mode loading change
		// together.
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);		
			
		webView.setDownloadListener(new Custompage168692DownloadListener(this));

		String lastNavigationPage = "";
		// With no extra, getStringExtra yields null, which the next check rejects along with "".
		final Intent intent = this.getIntent();
		if (intent != null)
			lastNavigationPage = intent.getStringExtra("com.mivorio.dev298605.app345931.NAVIGATION_PAGE");

		// The navigation extra wins over saved state; restoreState runs only when no valid extra
		// is present.
		if (lastNavigationPage != null && !lastNavigationPage.equals("")
				&& isInAssetFolder("file:///android_asset/" + "Custompage168692" + lastNavigationPage, "/android_asset/Custompage168692")) {
			// No slash is inserted between the folder and the extra, so callers pass values
			// starting with "/".
			final String url = "file:///android_asset/" + "Custompage168692" + lastNavigationPage;
			webView.loadUrl(url);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			// Used on a fresh start with no valid extra; the page comes from a string resource.
			final String url = getString(R.string.Custompage168692_webview_content);
			webView.loadUrl(url);
		}

		final LinearLayout contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
		AdController.loadAds(this, contentLayout, AdDirection.NONE);

		AnalyticsTracker.track(this);
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog;
		switch (id) {
		// Id 0 is created by DialogFactory; every other id goes to the superclass.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		boolean result = true;

		final MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);

		// Looked up after both menus are inflated, so the refresh item is present for the spinner
		// methods.
		refreshItem = menu.findItem(R.id.refresh);
		if (showSpinnerOnMenu) {
			showRefreshSpinner();
		}

		// result starts true, so the superclass return value decides the outcome.
		result = result && super.onCreateOptionsMenu(menu);
		
		return result;
	}

	@Override
	protected void onDestroy() {
		AdController.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean retVal;
		// While WebView history remains, back goes back a page; otherwise the superclass handles
		// the key and the activity can close.
		if ((keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack())) {
			webView.goBack();
			retVal = true;
		} else
			retVal = super.onKeyDown(keyCode, event);
		return retVal;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
		// The refresh item always reports itself handled.
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			// Items that ActionBarHelper does not handle fall through to the superclass.
			if (!ActionBarHelper.handleOptionsItem(this, item)) {
				result = result && super.onOptionsItemSelected(item);
			}
			break;
		}

		return result;
	}

	@Override
	protected void onPause() {
		AdController.pauseAds();
		AdController.onPause(this);
		super.onPause();
		
		// Runs after super.onPause; silently skipped if WebView lacks the method.
		invokeWebViewMethod("onPause");
		// Stops cookie syncing while in the background; onResume starts it again.
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(final int id, final Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();

		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		AdController.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved history is what onCreate restores when there is no usable navigation extra.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		AdController.onStart(this);
		
		// Applies the navigation mode loaded in onCreate each time the activity starts.
		ActionBarHelper.setNavigationMode(getSupportActionBar(), actionBarStyle);
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		AdController.onStop();
	}
}
