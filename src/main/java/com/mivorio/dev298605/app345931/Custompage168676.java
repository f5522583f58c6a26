/*
 * Shows web content in a WebView inside an action-bar activity, with ads and analytics around it.
 * onCreate configures the WebView and then chooses what to show: an asset page named by an intent
 * extra, else the history saved by a previous instance, else a default URL from a string resource.
 * The lifecycle callbacks keep the WebView, cookie syncing and AdController in step with the
 * activity. The Back key walks the WebView's history before it leaves the activity.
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

public class Custompage168676  extends SherlockActivity
{
	
    WebView webView;
    private MenuItem refreshItem;
    /**
     * -1 means the mode has not been loaded yet. onCreate replaces it with the stored mode from
     * ActionBarHelper, and onStart applies it again.
     */
    int navigationMode = -1;
    private int lastNavigationMode = -1;
    boolean defaultEnabled = true;
    boolean showProgressOnCreate = false;
    boolean geolocationEnabled = false;
    /**
     * Drives all four zoom and viewport settings in onCreate, so setting it to false turns off
     * pinch zoom, double-tap zoom, overview mode and wide viewport together.
     */
    private boolean zoomEnabled = true;
    
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceData)
	{
		super.onCreate(savedInstanceData);		
		setContentView(R.layout.custompage168676);
		
		if (navigationMode == -1)
		{
			navigationMode = ActionBarHelper.loadNavigationMode(this);
		}
		
		ActionBar actionBar = getSupportActionBar();

		// The action bar can be null, and its setup is skipped when it is.
		if(actionBar != null) {
			ActionBarHelper.setHomeEnabled(actionBar, false);
			
			ActionBarHelper.setNavigationMode(actionBar, navigationMode);
		}		
                
        // Must run before onResume and onPause call CookieSyncManager.getInstance, which throws
        // IllegalStateException if no instance has been created.
        CookieSyncManager.createInstance(this);
		
    	// onKeyDown and onSaveInstanceState use webView without a null check, so they depend on
    	// this assignment having run.
    	webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new Custompage168676ChromeClient(this, (byte) 0));
        if (geolocationEnabled) 
        {
        	webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Custompage168676WebClient(this, (byte) 0));
        webView.getSettings().setJavaScriptEnabled(true);        
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // For this package the path is "/data/data/com.mivorio.dev298605.app345931/databases/".
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
        {
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        
    	// Enable pinch-to-zoom
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		// Enable double tap to zoom
		webView.getSettings().setSupportZoom(zoomEnabled);
		// Enable best view for whole page
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		// Enable fit page to screen
		webView.getSettings().setUseWideViewPort(zoomEnabled);
        
    	webView.setDownloadListener(new Custompage168676DownloadListener(this));
        
		String navPage = "";
		Intent intent = getIntent();
		if (intent != null)
		{
			navPage = intent.getStringExtra("com.mivorio.dev298605.app345931.NAVIGATION_PAGE");
		}
		// getStringExtra returns null when the extra is absent, so a missing extra and an empty
		// one both fall through to the saved state or the default page.
		if (navPage != null && !navPage.equals(""))
		{		        
			String pageToLoad = "file:///android_asset/Custompage168676" + navPage;
        	webView.loadUrl(pageToLoad);
		}
		else if (savedInstanceData != null)
        {
        	// A named page takes priority over saved state, so a recreated instance that still
        	// carries the extra reloads that page instead of restoring its history.
        	webView.restoreState(savedInstanceData);
        }
        else
        {
	   		// Load the default page content
	   		webView.loadUrl(getString(R.string.Custompage168676_webview_content));
        }        			
        
        // Add ads to the content layout.
		AdController.loadAds(this, (LinearLayout)findViewById(R.id.contentLayout), AdDirection.NONE);										
		
		AnalyticsTracker.track(this);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		
		inflater.inflate(R.menu.webview_options_menu, menu);				
		inflater.inflate(R.menu.default_options_menu, menu);
		
		// Stored so the progress helpers can swap the refresh icon later. It stays null until this
		// method runs.
		refreshItem = menu.findItem(R.id.refresh); 
		
		if (showProgressOnCreate)
		{						
			showRefreshProgress();
		}
		
		return super.onCreateOptionsMenu(menu);
	}	
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {    	
        // Refresh is handled and consumed here. Any other item goes first to ActionBarHelper and
        // then to the superclass, and the superclass's answer is returned only when
        // ActionBarHelper did not take the item.
        switch (item.getItemId())
        {  			
            case R.id.refresh:
            	if (webView != null)
            	{
            		webView.reload();
            	}
                break;     
            default:
            	if (!ActionBarHelper.handleOptionsItem(this, item))
                {
            		if (super.onOptionsItemSelected(item))
            		{
            			return true;
            		}
            		else
            		{
            			return false;
            		}
                }
    			
    			break;
        }
        
        return true;
    }           

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean processed = false;
        // While the WebView has history, Back goes to the previous page. Only at the first page
        // does the key reach the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
        {
        	webView.goBack();
            processed = true;
        }
        else
        {
	    	processed = super.onKeyDown(keyCode, event);		    
        }
	        
        return processed;	    
    }
    
    /**
     * Looks up a public no-argument WebView method by name at run time and invokes it. If the
     * method does not exist on this platform or the call throws, the exception is dropped and
     * nothing happens.
     */
    private void callWebViewMethod(String name)
    {
    	if (webView != null)    	
    	{
	    	try 
	    	{
				Method method = WebView.class.getMethod(name);			
				method.invoke(webView);
			} 
	    	catch (NoSuchMethodException e) 
	    	{
			} 
	    	catch (IllegalAccessException e) 
	    	{
			} 
	    	catch (InvocationTargetException e) 
	    	{
			}
    	}
    }
    
    @Override
    protected void onPause() 
    {
    	// Ads are paused before super.onPause. The WebView and cookie sync are paused after it,
    	// and onResume runs these steps in the reverse order.
    	AdController.pauseAds();
    	AdController.onPause(this);
    	
    	super.onPause();    	
    	
		callWebViewMethod("onPause");
    	
    	//Stop the CookieSyncManager because the activity has gone into the background    	
        CookieSyncManager.getInstance().stopSync();
    }
    
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) 
    {	
    	super.onPrepareDialog(id, dialog);
    }
    
    @Override
    protected void onResume() 
    {	
    	super.onResume();
    	
		callWebViewMethod("onResume");
        
        //Start the CookieSyncManager because the activity has come to the foreground.
        CookieSyncManager.getInstance().startSync();
        
        AdController.onResume(this);
    }
    
    @Override
    protected void onDestroy() 
    {
        AdController.onDestroy(this);
        
        super.onDestroy();        
    }
    
    @Override
    protected Dialog onCreateDialog(int id)
    {
    	Dialog dialog;
    	
    	// Id 0 is built by DialogFactory. Any other id goes to the default Activity
    	// implementation, which returns null for ids it does not know.
    	switch (id)
    	{
    	    case 0:
    	    {
    	    	dialog = DialogFactory.createDialog(this);
    	    	break;
    	    }
    	    
    	    default:
    	    {
    	    	dialog = super.onCreateDialog(id);
    	    }
    	}
        
    	return dialog;
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outstate)
    {
    	super.onSaveInstanceState(outstate);
    	// Writes the WebView's back-forward list into the bundle that onCreate later passes to
    	// restoreState. onCreate uses it only when no page extra is present.
    	webView.saveState(outstate);
    }  
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		AdController.onStart(this);
		
		ActionBar actionBar = getSupportActionBar();
		// Applies the mode loaded in onCreate again each time the activity becomes visible.
		ActionBarHelper.setNavigationMode(actionBar, navigationMode);
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		
		AdController.onStop();
	}		

	protected final void showRefreshProgress()
	{
		if (refreshItem != null)
		{
			// Replaces the refresh icon with an indeterminate progress view. hideRefreshProgress
			// clears the action view to bring the icon back, and both do nothing while refreshItem
			// is still null.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideRefreshProgress()
	{
		if (refreshItem != null)
		{
			refreshItem.setActionView(null);
		}
	}
	
	@Override
	public void onBackPressed() 
	{
	    // AdController is told first because the default onBackPressed finishes the activity.
	    AdController.onBackPressed(this);
		super.onBackPressed();
	}
}
