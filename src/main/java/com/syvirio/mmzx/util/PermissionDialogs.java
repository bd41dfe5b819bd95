/*
 * Shows a dialog that cannot be cancelled, explaining a missing runtime permission. It either
 * hands the choice back to the caller's listener or opens the system app-details screen.
 */
package com.syvirio.mmzx.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionDialogs {

    /**
     * Request code of the app settings screen; callers check the permission again when it
     * returns.
     */
    private static final int REQUEST_APP_SETTINGS = 14001;

    /**
     * Tells the user why permission is needed. When the system will not ask again, the positive
     * button opens the app's settings screen for result REQUEST_APP_SETTINGS; otherwise both
     * buttons go to listener.
     */
    public static void showPermissionTip(Activity activity, String permission, boolean neverAsk,
                                         DialogInterface.OnClickListener listener) {
        // The text after the last dot names the permission, so "android.permission.CAMERA" gives
        // "CAMERA"; a name without a dot is used whole, because -1 + 1 is 0.
        String name = permission.substring(permission.lastIndexOf('.') + 1);
        // Since the dialog cannot be cancelled, the user must press a button, and the listener
        // hears back every time except when settings is chosen.
        new AlertDialog.Builder(activity)
                .setTitle("Permission required")
                .setMessage("This feature needs the " + name + " permission.")
                .setCancelable(false)
                .setPositiveButton(neverAsk ? "Settings" : "Retry", (dialog, which) -> {
                    if (neverAsk) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        // When the user comes back, the activity's onActivityResult receives
                        // REQUEST_APP_SETTINGS; the listener is not called in this case.
                        activity.startActivityForResult(intent, REQUEST_APP_SETTINGS);
                    } else {
                        // The listener gets BUTTON_POSITIVE here and BUTTON_NEGATIVE from cancel,
                        // so it tells retry from cancel by which.
                        listener.onClick(dialog, which);
                    }
                })
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }
}
