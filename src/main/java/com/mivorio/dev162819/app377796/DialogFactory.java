/*
 * Builds and refreshes dialog 0, an About box titled with the app name whose message shows the
 * installed version.
 */
package com.mivorio.dev162819.app377796;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Makes the screens' dialog 0, the About dialog.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    public static Dialog create(Activity activity) {
        // The OK button has no listener, so pressing it only closes the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    // Runs before each showing: the message is the app's name and its installed version name.
    public static void prepare(Dialog dialog) {
        final Context context = dialog.getContext();
        // Stays empty if the package lookup fails, leaving the message as the app name plus a
        // trailing space; normally it reads like "App377796 1.0".
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        ((AlertDialog) dialog).setMessage(context.getString(R.string.app_name) + " " + version);
    }
}
