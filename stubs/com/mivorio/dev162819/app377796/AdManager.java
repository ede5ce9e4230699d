// Stand-in for the screens' hook into an ad service, which is not rebuilt here: it shows no ads.
package com.mivorio.dev162819.app377796;

import android.app.Activity;

public final class AdManager {

    private AdManager() {
    }

    public static void setup(Activity activity) {
    }
}
