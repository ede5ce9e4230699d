/*
 * Static helpers every screen uses for its action bar: a colour from resources set as the bar
 * background, a list-mode drop-down that moves between the screens of a page list, and a shared
 * options menu whose About item shows dialog 0. setupActionBar relies on the bar's themed context
 * being the running screen, because that context both names the current page and starts the chosen
 * one.
 */
package com.mivorio.dev162819.app377796;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * What the screens share on the action bar: its colour, the page drop-down and the common menu.
 */
public final class ActionBarHelper {

    private ActionBarHelper() {
    }

    /**
     * Gives a colour value, not a theme id; applyTheme and updateTheme take this value as their
     * theme argument.
     */
    public static int getActionBarTheme(Context context) {
        return context.getResources().getColor(R.color.actionbar_background);
    }

    public static void applyTheme(ActionBar actionBar, int theme) {
        actionBar.setBackgroundDrawable(new ColorDrawable(theme));
    }

    public static void updateTheme(ActionBar actionBar, int theme) {
        // A screen without an action bar is skipped rather than failing.
        if (actionBar != null) {
            applyTheme(actionBar, theme);
        }
    }

    /**
     * Lists the pages, by their screens' labels, in the bar's drop-down with the current screen
     * selected; choosing another page starts its screen.
     */
    public static void setupActionBar(ActionBar actionBar, boolean homeAsUp, final String[] pages) {
        // Under Theme.Sherlock the themed context is the screen itself.
        final Context context = actionBar.getThemedContext();
        final PackageManager packageManager = context.getPackageManager();
        final String current = context.getClass().getSimpleName();
        final String[] labels = new String[pages.length];
        final ComponentName[] components = new ComponentName[pages.length];
        // Stays 0 when the current screen is not in the list; on Website225959 with the four pages
        // it becomes 2.
        int selected = 0;
        for (int i = 0; i < pages.length; i++) {
            components[i] = new ComponentName(context, context.getPackageName() + "." + pages[i]);
            try {
                labels[i] = packageManager.getActivityInfo(components[i], 0).loadLabel(packageManager).toString();
            } catch (PackageManager.NameNotFoundException e) {
                // An unknown page keeps its slot under its raw name, so labels, pages and
                // components stay index-aligned.
                labels[i] = pages[i];
            }
            if (pages[i].equals(current)) {
                selected = i;
            }
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                R.layout.sherlock_spinner_item, labels);
        adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);

        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int itemPosition, long itemId) {
                // Reselecting the page already shown starts nothing, which also makes the
                // preselect below start nothing.
                if (pages[itemPosition].equals(current)) {
                    return false;
                }
                context.startActivity(new Intent().setComponent(components[itemPosition]));
                return true;
            }
        });
        // Set last, once list mode and the callback exist, so the preselect goes through the check
        // above.
        actionBar.setSelectedNavigationItem(selected);
    }

    public static void setupOptionsMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.common_options_menu, menu);
    }

    public static boolean handleOptionsItem(Activity activity, MenuItem item) {
        if (item.getItemId() == R.id.about) {
            activity.showDialog(0);
            return true;
        }
        // Other items, Home included, are left for the calling screen to handle.
        return false;
    }
}
