/*
 * Shows short and long toasts from text or a string resource.
 */
package com.syvirio.mmzx.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * The message comes before the context here, the other way round from showLongToast.
     */
    public static void showShortToast(String msg, Context context) {
        // The calling thread needs a Looper; the main thread always has one.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
