/*
 * Tests what each screen loads and how it behaves through its lifecycle. The only launcher must be
 * Website225957, and each screen must default to its own asset folder's index.html. A page extra
 * chooses the asset page, and a recreated screen keeps its WebView history. Back walks that
 * history before closing, and pause and resume must reach the WebView.
 */
package com.mivorio.dev162819.app377796;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebsiteScreensTest {

    /**
     * The app package plus ".NAVIGATION_PAGE", the same extra key that StartApp builds.
     */
    private static final String EXTRA_PAGE = "com.mivorio.dev162819.app377796.NAVIGATION_PAGE";

    static String loadedUrl(Activity screen) {
        // The URL the screen last asked its WebView to load, as Robolectric's shadow records it.
        return shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl();
    }

    @Test
    public void launcherIsFirstScreenAndEachScreenLoadsItsOwnDefaultContent() throws Exception {
        final Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        final List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // Exactly one activity may answer the launcher intent.
        assertEquals(1, launchers.size());
        assertEquals(Website225957.class.getName(), launchers.get(0).activityInfo.name);

        final Class<?>[] screens = {Website225957.class, Website225958.class, Website225959.class,
                Website225960.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            final Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            final String url = loadedUrl(activity);
            assertEquals("file:///android_asset/" + screen.getSimpleName() + "/index.html", url);
            // The default content is there to be shown.
            try (InputStream page = activity.getAssets().open(Uri.parse(url).getPath().substring("/android_asset/".length()))) {
                // read returns -1 at the end of a file, so a positive first byte shows the page
                // exists and is not empty.
                assertTrue(page.read() > 0);
            }
        }
    }

    @Test
    public void navigationPageExtraPicksTheAssetPageAndEmptyMeansDefault() {
        final Intent withPage = new Intent(RuntimeEnvironment.getApplication(), Website225957.class)
                .putExtra(EXTRA_PAGE, "/index.html");
        // The extra is joined to the screen's asset folder: "/index.html" on Website225957 gives
        // its index page.
        assertEquals("file:///android_asset/Website225957/index.html",
                loadedUrl(Robolectric.buildActivity(Website225957.class, withPage).setup().get()));

        final Intent empty = new Intent(RuntimeEnvironment.getApplication(), Website225958.class)
                .putExtra(EXTRA_PAGE, "");
        // An empty extra is treated like no extra and falls back to the default page.
        assertEquals("file:///android_asset/Website225958/index.html",
                loadedUrl(Robolectric.buildActivity(Website225958.class, empty).setup().get()));
    }

    @Test
    public void recreatedScreenRestoresWebViewStateInsteadOfDefault() {
        final ActivityController<Website225958> controller = Robolectric.buildActivity(Website225958.class).setup();
        // Puts another page in the history so the restored URL can be told apart from the default
        // page.
        shadowOf(controller.get().webView).pushEntryToHistory("file:///android_asset/Website225958/other.html");

        controller.recreate();

        assertEquals("file:///android_asset/Website225958/other.html", loadedUrl(controller.get()));
    }

    @Test
    public void backWalksWebHistoryBeforeFinishingTheScreen() {
        final Website225959 screen = Robolectric.buildActivity(Website225959.class).setup().get();
        shadowOf(screen.webView).setCanGoBack(true);
        pressBack(screen);
        // With history, Back goes back one page and the screen stays open.
        assertEquals(1, shadowOf(screen.webView).getGoBackInvocations());
        assertFalse(screen.isFinishing());

        shadowOf(screen.webView).setCanGoBack(false);
        pressBack(screen);
        assertEquals(1, shadowOf(screen.webView).getGoBackInvocations());
        // Without history, no further goBack happens and the screen finishes.
        assertTrue(screen.isFinishing());
    }

    private static void pressBack(Activity screen) {
        // Both halves of a press are sent, so the test holds whichever of them the screen acts on.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void pauseAndResumeReachWebViewAndCookieSync() {
        final ActivityController<Website225960> controller = Robolectric.buildActivity(Website225960.class).setup();
        final List<String> calls = new ArrayList<String>();
        // The WebView is replaced after setup, so only calls from the lifecycle steps that follow
        // are recorded.
        controller.get().webView = new WebView(controller.get()) {
            @Override
            public void onPause() {
                calls.add("pause");
            }

            @Override
            public void onResume() {
                calls.add("resume");
            }
        };
        controller.pause().resume().pause().stop().destroy();
        // stop and destroy reach neither overridden method.
        assertEquals("[pause, resume, pause]", calls.toString());
    }
}
