// Stand-in for the ad service's lifecycle hooks in the screens, which is not rebuilt here: it shows
// nothing and leaves the content layout as it is.
package com.mivorio.dev162819.app377796;

import android.app.Activity;
import android.widget.LinearLayout;

public final class LifecycleHelper {

    private LifecycleHelper() {
    }

    public static void attachLayout(Activity activity, LinearLayout layout, TransitionType transition) {
    }

    public static void onBackPressed(Activity activity) {
    }

    public static void beforePause() {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onStart() {
    }

    public static void onStop() {
    }

    public static void onDestroy(Activity activity) {
    }
}
