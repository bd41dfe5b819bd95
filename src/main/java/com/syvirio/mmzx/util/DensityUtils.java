/*
 * Converts dp to pixels using the display density; the other three methods are aliases of dp2px.
 */
package com.syvirio.mmzx.util;

import android.content.Context;

/**
 * dp to px. The four names are one conversion, rounded to the nearest pixel.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
        // 10.3 dp at density 3 gives 30.9 + 0.5 = 31.4, so 31 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
