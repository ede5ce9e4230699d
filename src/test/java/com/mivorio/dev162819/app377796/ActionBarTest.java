/*
 * Robolectric tests of ActionBarHelper through real screens. They check which pages the drop-down
 * lists and preselects, and that choosing another page starts its screen. They also check that
 * About shows the version dialog while other items are passed on, and that the bar colour is set
 * again on every start.
 */
package com.mivorio.dev162819.app377796;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

    /**
     * Finds the drop-down by the platform's own id name, since the native action bar builds it
     * under an android id.
     */
    private static Spinner pageSpinner(Activity screen) {
        return (Spinner) screen.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("action_bar_spinner", "id", "android"));
    }

    @Test
    public void dropDownListsTheScreensAndStartsTheChosenOne() {
        final Website225959 third = Robolectric.buildActivity(Website225959.class).setup().get();
        // Drains posted work so any navigation callback from the preselect has run before checking
        // that nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, third.getSupportActionBar().getSelectedNavigationIndex());
        assertNull(shadowOf(third).getNextStartedActivity());

        final Website225957 first = Robolectric.buildActivity(Website225957.class).setup().get();
        final SpinnerAdapter adapter = pageSpinner(first).getAdapter();
        final List<Object> labels = new ArrayList<Object>();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.add(adapter.getItem(i));
        }
        // The labels come from the screens' activity labels, in page-list order.
        assertEquals("[Website 225957, Website 225958, Website 225959, Website 225960]", labels.toString());
        assertEquals(0, first.getSupportActionBar().getSelectedNavigationIndex());
        assertNull(shadowOf(first).getNextStartedActivity());

        // Choosing index 2 from the first screen must start Website225959 once the looper runs the
        // selection callback.
        first.getSupportActionBar().setSelectedNavigationItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Website225959.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsDialogWithVersionAndUnknownItemsAreLeftToTheScreen() {
        final Website225958 screen = Robolectric.buildActivity(Website225958.class).setup().get();
        // The helper does not handle Home, so the click reports false and no dialog appears.
        assertFalse(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertNull(shadowOf(screen).getLastShownDialogId());

        assertTrue(shadowOf(screen).clickMenuItem(R.id.about));
        assertEquals(Integer.valueOf(0), shadowOf(screen).getLastShownDialogId());
        final AlertDialog about = (AlertDialog) shadowOf(screen).getDialogById(0);
        assertTrue(about.isShowing());
        // The message is the app name, one space, then the version name.
        assertEquals("App377796 1.0", shadowOf(about).getMessage().toString());
    }

    @Test
    public void actionBarTakesItsColourOnCreateAndOnEveryStart() {
        final ActivityController<Website225960> controller = Robolectric.buildActivity(Website225960.class).setup();
        final int expected = controller.get().getResources().getColor(R.color.actionbar_background);
        assertEquals(expected, barColour(controller.get()));

        controller.pause().stop();
        // Painting the bar red while the screen is stopped shows that the start path, not just
        // onCreate, restores the colour.
        controller.get().getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.RED));
        controller.restart().start().resume();
        assertEquals(expected, barColour(controller.get()));
    }

    private static int barColour(Activity screen) {
        final Object container = screen.getWindow().getDecorView().findViewById(
                Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
        // Reads the container's private mBackground field by reflection; the cast assumes the bar
        // background is a ColorDrawable.
        return ((ColorDrawable) ReflectionHelpers.getField(container, "mBackground")).getColor();
    }
}
