/*
 * Shows one page of content in a WebView inside an action bar activity. onCreate sets up the
 * action bar and WebView, then chooses what to load: an asset page named by the intent extra, else
 * history saved in the bundle, else the URL in a string resource. Each lifecycle callback is
 * forwarded to AdController, and the WebView and cookie syncing are paused and resumed alongside.
 * The refresh item is held in a field so the progress methods can swap its action view, and the
 * back key steps through WebView history before leaving.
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

public class Custompage168682 extends SherlockActivity {
	/** Current actionbar mode */
	int actionBarMode = -1;
	private int spareActionBarMode = -1;
	boolean cacheEnabled = true;
	/** Whether progress indicator is visible */
	boolean progressVisible = false;
	/** Whether geolocation features are enabled */
	boolean geolocationEnabled = false;
	/** Whether zoom and wide viewport are enabled */
	private boolean zoomEnabled = true;
	/** Reference to the refresh menu item */
	private MenuItem refreshItem;
	/** WebView instance */
	WebView webView;
	
	/**
	 * Finds a public no-argument WebView method by name and invokes it on the current WebView; a
	 * missing or inaccessible method, or one that throws, is silently ignored.
	 */
	private void callWebViewMethod(String name) {
		// Call webview method using reflection
		if (webView != null) {
			try {
				WebView.class.getMethod(name).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * Install the indeterminate progress actionbar element
	 */
	protected final void showProgress() {
		// refreshItem stays null until onCreateOptionsMenu, so calls made earlier do nothing;
		// progressVisible makes the menu show the spinner once it exists.
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	/**
	 * Remove the indeterminate progress actionbar element
	 */
	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	
	/**
	 * Override the back button behaviour
	 */
	@Override
	public void onBackPressed() {
		AdController.onBackPressed(this);
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.custompage168682);
		
		// Handle actionbar mode
		if (actionBarMode == -1) {
			// -1 means no mode chosen yet, so the stored navigation mode is loaded only if nothing
			// set one beforehand.
			actionBarMode = ActionBarHelper.loadNavigationMode(this);
		}
		ActionBar actionBar = getSupportActionBar();
		
		if (null != actionBar) {
			ActionBarHelper.setHomeEnabled(actionBar, false);
			ActionBarHelper.setNavigationMode(actionBar, actionBarMode);
		}
		
		// Initialize cookie manager
		CookieSyncManager.createInstance(this);
		
		// Set up the WebView
		webView = ((WebView)this.findViewById(R.id.webView1));
		
		webView.setWebChromeClient(new Page168682ChromeClient(this));
		
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new Page168682WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Derived from the package name, e.g. com.example gives /data/data/com.example/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new Page168682DownloadListener(this));

		// If the activity has been started with a navigation page, then load the desired page
		String pageToLoad = "";
		Intent i = getIntent();
		if (i != null) {
			pageToLoad = i.getStringExtra("com.mivorio.dev298605.app345931.NAVIGATION_PAGE");
		}
		
		if ((pageToLoad != null) && (!pageToLoad.equals(""))) {
			String filePath = "file:///android_asset/Custompage168682" + pageToLoad;
			webView.loadUrl(filePath);
		}
		else {
			// Otherwise restore the last visited page (if any)
			if (savedInstanceState != null) {
				// Saved history applies only when no page was requested, so the extra takes
				// precedence over restored state.
				webView.restoreState(savedInstanceState);
			}
			else {
				// Finally, load the initial page.
				webView.loadUrl(this.getString(R.string.Custompage168682_webview_content));
			}
		}
		
		AdController.loadAds(this, (LinearLayout)this.findViewById(R.id.contentLayout), AdDirection.NONE);
		AnalyticsTracker.track(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int param) {
		Dialog dialog = null;
		switch (param) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(param);
			break;
		}
		return dialog;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = this.getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		// Both menu resources go into one menu; the refresh item is stored for the progress
		// methods, and pending progress is shown now.
		refreshItem = menu.findItem(R.id.refresh);
		if (progressVisible) {
			this.showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		AdController.onDestroy(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back is consumed while the WebView can go back; otherwise default handling runs and ends
		// in onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem menuItem) {
		// Refresh reloads and counts as handled; other items reach the superclass only if
		// ActionBarHelper does not handle them.
		boolean result = true;
		switch (menuItem.getItemId()) {
		case R.id.refresh:
			if (webView != null){
				webView.reload();
			}
			break;
		default:
			if (!ActionBarHelper.handleOptionsItem(this, menuItem)) {
				result = super.onOptionsItemSelected(menuItem);
			}
			break;
		}
		return result;
	}
	
	@Override
	protected void onPause() {
		// Ads are paused before super.onPause; the WebView pause and cookie sync stop follow it.
		AdController.pauseAds();
		AdController.onPause(this);
		super.onPause();
		callWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reverses onPause: WebView resumes by reflection and cookie sync restarts before ads
		// resume.
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		AdController.onResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle icicle) {
		// WebView history is written into the bundle that onCreate later hands to restoreState.
		super.onSaveInstanceState(icicle);
		// Save the current page
		webView.saveState(icicle);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		AdController.onStart(this);
		ActionBarHelper.setNavigationMode(getSupportActionBar(), actionBarMode);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		AdController.onStop();
	}
    
}
