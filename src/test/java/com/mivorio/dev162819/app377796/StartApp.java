/*
 * A manual runner, not a check. It opens one screen in Robolectric, either the launcher activity
 * or the one named by the screen property, optionally with a start page. It then prints the
 * screen's title, loaded URL, drop-down pages and menu titles.
 */
package com.mivorio.dev162819.app377796;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ActionMenuView;
import android.widget.SpinnerAdapter;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host here, Robolectric, and prints what its screen shows. Not part of the
 * test run: {@code mvn -q test -Dtest=StartApp [-Dscreen=Website225958] [-Dpage=/index.html]}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        final String packageName = RuntimeEnvironment.getApplication().getPackageName();
        final Intent intent;
        final String screen = System.getProperty("screen");
        if (screen == null) {
            // As the launcher does: the manifest's MAIN/LAUNCHER activity.
            final Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(packageName);
            // The manifest must declare a MAIN/LAUNCHER activity for this lookup to find one.
            final ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(launch, 0).activityInfo;
            intent = launch.setComponent(new ComponentName(packageName, info.name));
        } else {
            // The screen property is a class name relative to the package; for example,
            // Website225958 becomes the package name plus ".Website225958".
            intent = new Intent().setComponent(new ComponentName(packageName, packageName + "." + screen));
        }
        if (System.getProperty("page") != null) {
            // This is the same key as WebsiteScreensTest's EXTRA_PAGE; a value like /index.html
            // picks that asset page.
            intent.putExtra(packageName + ".NAVIGATION_PAGE", System.getProperty("page"));
        }

        @SuppressWarnings("unchecked")
        final Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create through resume and makes the screen visible, so the menu and action
        // bar exist for the printouts.
        final Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("screen: " + activity.getTitle());
        System.out.println("url: " + shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
        final SpinnerAdapter pages = ((Spinner) activity.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("action_bar_spinner", "id", "android"))).getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            System.out.println("page: " + pages.getItem(i));
        }
        // Reaches the menu through the Refresh item's parent, so Refresh must be shown on the bar
        // inside an ActionMenuView.
        final Menu menu = ((ActionMenuView) activity.findViewById(R.id.refresh).getParent()).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("menu: " + menu.getItem(i).getTitle());
        }
    }
}
