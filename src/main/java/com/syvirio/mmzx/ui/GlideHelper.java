/*
 * Static access points to the Glide singleton and to request managers for a context, an activity
 * or a view. The three manager getters cast Glide.with's result to AppRequestManager, which throws
 * ClassCastException unless Glide is set up to create that class.
 */
package com.syvirio.mmzx.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public final class GlideHelper {
    public static com.bumptech.glide.Glide getGlideManager(Context context) {
        return com.bumptech.glide.Glide.get(context);
    }

    public static AppRequestManager getAppGlideManager(Context context) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(context);
    }

    public static AppRequestManager getActivityGlideManager(FragmentActivity activity) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(activity);
    }

    public static AppRequestManager getViewGlideManager(View view) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(view);
    }

}
