/*
 * An Android activity that shows one WebView, loading either a page from the app's assets named in
 * the launching intent, the history saved in the instance state, or a URL held in a string
 * resource. onCreate sets up the action bar, configures the WebView and its chrome, view and
 * download clients, then chooses what to load. onPause and onResume forward to LifecycleHelper,
 * pause or resume the WebView, and stop or start cookie syncing. onStart and onStop report to
 * LifecycleHelper and AnalyticsTracker. The back key walks back through the WebView history first,
 * and the refresh menu item reloads the current page.
 */
package com.mivorio.dev162819.app377796;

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
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website225957 extends SherlockActivity {

    /**
     * A value of -1 means the theme is not resolved yet. onCreate asks ActionBarHelper only while
     * the value is still -1, and onStart reapplies whatever the field holds.
     */
    int actionBarTheme = -1;

    private int cachedTheme = -1;
    /**
     * Because the field is static, one provider is shared by every instance of this activity
     * class.
     */
    private static PageListProvider pageListProvider = new PageListProvider();
    /**
     * Set in onCreateOptionsMenu. Until then it is null, and showProgress and hideProgress do
     * nothing.
     */
    private MenuItem refreshItem;

    WebView webView;
    boolean pausedFlag = false;
    /**
     * Read when the menu is built, so a progress view asked for before the refresh item exists is
     * still shown once it does.
     */
    boolean showProgressOnMenu = false;
    boolean geolocationEnabled = true;

    /**
     * Drives four zoom and viewport settings together in onCreate.
     */
    private boolean zoomEnabled = true;

    // Calls a no-argument WebView method by name, ignoring any failure.
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                // The method is looked up at run time among public methods. If WebView has no such
                // method, or the call fails, the exception is swallowed and the caller carries on.
                WebView.class.getMethod(name).invoke(webView);
            } catch (NoSuchMethodException nsme) {
            } catch (IllegalAccessException iae) {
            } catch (InvocationTargetException ite) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // LifecycleHelper sees the back press before the default handling, which finishes the
        // activity.
        LifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById can locate the WebView and content layout
        // below.
        setContentView(R.layout.website225957);

        AnalyticsTracker.onActivityCreate(this);

        // For example, on a fresh instance the field is -1, so the theme comes from
        // ActionBarHelper; a value other than -1 is left as is.
        if (actionBarTheme == -1) {
            actionBarTheme = ActionBarHelper.getActionBarTheme(this);
        }

        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // When there is no action bar, both setup and theming are skipped.
            ActionBarHelper.setupActionBar(actionBar,
                    false,
                    pageListProvider.getPageList(this, "list"));
            ActionBarHelper.applyTheme(actionBar, actionBarTheme);
        }

        // This creates the CookieSyncManager that getInstance returns in onPause and onResume;
        // getInstance throws IllegalStateException if createInstance was never called.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);

        webView.setWebChromeClient(new ChromeClient225957(this));
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new ViewClient225957(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The path is built from the package name, so a package "a.b" gives
        // "/data/data/a.b/databases/".
        webView.getSettings().setDatabasePath("/data/data/"+this.getPackageName()+"/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // setPluginState exists only from API level 8 (Froyo), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new DownloadListener225957(this));

        // getStringExtra returns null when the extra is absent, which is why the test below checks
        // both null and empty.
        String page = "";
        final Intent intent = this.getIntent();
        if (intent != null) {
            page = intent.getStringExtra("com.mivorio.dev162819.app377796.NAVIGATION_PAGE");
        }

        // A non-empty page extra wins over saved state. Without one, saved WebView history is
        // restored, and on a first launch the resource URL is loaded.
        if ((page == null) || page.equals("")) {
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(getString(R.string.Website225957_webview_content));
            }
        } else {
            webView.loadUrl("file:///android_asset/Website225957" + page);
        }

        final LinearLayout adLayout = (LinearLayout) findViewById(R.id.contentLayout);
        // The content layout is handed to LifecycleHelper with no transition.
        LifecycleHelper.attachLayout(this, adLayout, TransitionType.NONE);

        AdManager.setup(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        final Dialog dialog;

        // Only dialog id 0 is built here; any other id goes to the framework.
        switch (id) {
            case 0: {
                dialog = DialogFactory.create(this);
                break;
            }

            default:
                dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);

        ActionBarHelper.setupOptionsMenu(inflater, menu);

        // The item is looked up after inflation, so it holds the menu's refresh entry, or null if
        // the menu has none.
        refreshItem = menu.findItem(R.id.refresh);
        if (showProgressOnMenu) {
            showProgress();
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Replaces the refresh item's view with an indeterminate progress layout; hideProgress passes
     * null to bring back the plain item.
     */
    protected final void showProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    protected void onDestroy() {
        LifecycleHelper.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retValue;

        // The key is consumed only while the WebView has history to go back to. Otherwise the
        // activity's default key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack())) {
            webView.goBack();
            retValue = true;
        } else {
            retValue = super.onKeyDown(keyCode, event);
        }

        return retValue;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;

        switch (item.getItemId()) {
            case R.id.refresh: {
                if (webView != null) {
                    webView.reload();
                }
                // Returns true even when webView is null, so the refresh item always counts as
                // handled.
                retValue = true;
                break;
            }
            default: {
                // Short-circuit: super is asked only when ActionBarHelper did not handle the item.
                retValue = ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
            }
        }

        return retValue;
    }

    @Override
    protected void onPause() {
        // The helpers run before super.onPause. The WebView pause and the cookie sync stop follow,
        // in the reverse of onResume's order.
        LifecycleHelper.beforePause();
        LifecycleHelper.onPause(this);

        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);

        // Only id 0 is prepared, matching the single id built in onCreateDialog.
        if (id == 0) {
            DialogFactory.prepare(dialog);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        invokeWebViewMethod("onResume");
        // Cookie syncing restarts after the WebView resumes, and LifecycleHelper is told last.
        CookieSyncManager.getInstance().startSync();

        LifecycleHelper.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the WebView history in the bundle that onCreate restores when no page extra is
        // given.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();

        LifecycleHelper.onStart();

        final ActionBar actionBar = getSupportActionBar();
        // Runs on every start, so the stored theme is applied each time the activity becomes
        // visible.
        ActionBarHelper.updateTheme(actionBar, actionBarTheme);
        AnalyticsTracker.onActivityStart(this, "Website");
    }

    @Override
    protected void onStop() {
        super.onStop();

        // LifecycleHelper and the tracker are notified after super.onStop.
        LifecycleHelper.onStop();
        AnalyticsTracker.onActivityStop(this);
    }
}
