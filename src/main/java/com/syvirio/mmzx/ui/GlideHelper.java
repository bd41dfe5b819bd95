package com.syvirio.mmzx.ui;

import android.content.Context;
import android.support.v4.a.k;
import android.view.View;

public final class GlideHelper {
    public static com.bumptech.glide.e_2 getGlideManager(Context context) {
        return com.bumptech.glide.e_2.a(context);
    }

    /**
     * These casts throw ClassCastException unless the returned manager is an AppRequestManager.
     */
    public static AppRequestManager getAppGlideManager(Context context) {
        return (AppRequestManager) com.bumptech.glide.e_2.b(context);
    }

    public static AppRequestManager getActivityGlideManager(k activity) {
        return (AppRequestManager) com.bumptech.glide.e_2.a(activity);
    }

    public static AppRequestManager getViewGlideManager(View view) {
        return (AppRequestManager) com.bumptech.glide.e_2.a(view);
    }

}
