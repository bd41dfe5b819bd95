/*
 * Reports whether a fragment's activity, a context or an activity can still be used, treating
 * null, and any context that is not an Activity, as alive.
 */
package com.syvirio.uilibrary.photopicker.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;

public class ActivityUtils
{
    public static boolean isFragmentAlive(Fragment fragment)
    {
        return fragment == null || isActivityAlive(fragment.getActivity());
    }

    public static boolean isContextAlive(Context context)
    {
        return context == null || !(context instanceof Activity) || isActivityAlive((Activity) context);
    }

    /**
     * isDestroyed is consulted only from API level 17, where it exists; on older levels
     * isFinishing alone decides.
     */
    public static boolean isActivityAlive(Activity activity)
    {
        return activity == null
                || (!(Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())
                && !activity.isFinishing());
    }
}
