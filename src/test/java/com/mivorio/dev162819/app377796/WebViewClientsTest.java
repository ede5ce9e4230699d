/*
 * Tests each screen's WebView helpers by calling them through Robolectric's shadow of its WebView.
 * Refresh must reload the page, and a loading page must turn the Refresh item into a progress bar
 * until it finishes. Downloads must become ACTION_VIEW intents, and geolocation answers must
 * follow the screen's flag.
 */
package com.mivorio.dev162819.app377796;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewClientsTest {

    /**
     * All four screens use the webView1 id and the same helper kinds, so most tests loop over
     * them.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends Activity>[] SCREENS = new Class[] {Website225957.class,
            Website225958.class, Website225959.class, Website225960.class};

    private static WebView webView(Activity screen) {
        return (WebView) screen.findViewById(R.id.webView1);
    }

    @Test
    public void refreshReloadsTheWebViewAndIsHandled() {
        final Website225957 screen = Robolectric.buildActivity(Website225957.class).setup().get();
        final int[] reloads = {0};
        // The WebView is swapped in after setup; a count of 1 shows that Refresh uses the screen's
        // webView field at click time.
        screen.webView = new WebView(screen) {
            @Override
            public void reload() {
                reloads[0]++;
            }
        };

        assertTrue(shadowOf(screen).clickMenuItem(R.id.refresh));
        assertEquals(1, reloads[0]);
    }

    @Test
    public void pageLoadShowsProgressOnRefreshItemUntilFinished() {
        for (Class<? extends Activity> type : SCREENS) {
            final Activity screen = Robolectric.buildActivity(type).setup().get();
            final WebView webView = webView(screen);
            // Calls the client the screen installed directly, instead of loading a real page.
            shadowOf(webView).getWebViewClient().onPageStarted(webView, "file:///a", null);
            // While a page loads, the Refresh item's view is a ProgressBar; after the page
            // finishes, it is not.
            assertTrue(screen.findViewById(R.id.refresh) instanceof ProgressBar);

            shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///a");
            assertFalse(screen.findViewById(R.id.refresh) instanceof ProgressBar);
        }

        // A page that started before the menu existed gets the progress view once it is made.
        final ActivityController<Website225958> controller = Robolectric.buildActivity(Website225958.class).create();
        final WebView webView = controller.get().webView;
        assertNull(controller.get().findViewById(R.id.refresh));
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "file:///a", null);
        // Making the screen visible creates the menu, which must pick up the progress state left
        // set by the earlier start.
        controller.start().resume().visible();
        assertTrue(controller.get().findViewById(R.id.refresh) instanceof ProgressBar);
    }

    @Test
    public void downloadsStartViewIntentsWithTheirUrls() {
        for (Class<? extends Activity> type : SCREENS) {
            final Activity screen = Robolectric.buildActivity(type).setup().get();
            final List<String> started = new ArrayList<String>();
            for (String url : new String[] {"https://example.com/a.pdf", "https://example.com/b.zip"}) {
                // Two URLs in turn; each call must start exactly one ACTION_VIEW intent carrying
                // that URL, in order.
                shadowOf(webView(screen)).getDownloadListener().onDownloadStart(url, "agent", "", "application/octet-stream", 10);
                final Intent intent = shadowOf(screen).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                started.add(intent.getDataString());
            }
            assertEquals("[https://example.com/a.pdf, https://example.com/b.zip]", started.toString());
        }
    }

    @Test
    public void geolocationIsGrantedOnlyWhileEnabled() {
        final Website225960 screen = Robolectric.buildActivity(Website225960.class).setup().get();
        final List<String> answers = new ArrayList<String>();
        final GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
                answers.add(origin + " " + allow + " " + retain);
            }
        };
        // Right after setup the flag is on, so the first origin is allowed; neither answer is
        // retained.
        shadowOf(screen.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://a.test", callback);
        screen.geolocationEnabled = false;
        shadowOf(screen.webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://b.test", callback);
        assertEquals("[https://a.test true false, https://b.test false false]", answers.toString());
    }
}
