// Stand-in for the screens' hook into an analytics service, which is not rebuilt here: it sends
// nothing.
package com.mivorio.dev162819.app377796;

import android.app.Activity;
import android.content.Context;

public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    public static void onActivityCreate(Context context) {
    }

    public static void onActivityStart(Activity activity, String screenName) {
    }

    public static void onActivityStop(Activity activity) {
    }
}
