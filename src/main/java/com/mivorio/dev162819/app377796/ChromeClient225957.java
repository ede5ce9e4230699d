/*
 * Grants or refuses each WebView geolocation request from the screen's geolocationEnabled flag.
 */
package com.mivorio.dev162819.app377796;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Website225957's geolocation requests from its geolocationEnabled flag.
 */
public class ChromeClient225957 extends WebChromeClient {

    private final Website225957 screen;

    public ChromeClient225957(Website225957 screen) {
        this.screen = screen;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The flag is read at each prompt, so changes apply at once; retain is false, so the
        // WebView does not remember the answer.
        callback.invoke(origin, screen.geolocationEnabled, false);
    }
}
