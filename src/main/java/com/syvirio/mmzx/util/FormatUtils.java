/*
 * Builds the display text for an amount of money.
 */
package com.syvirio.mmzx.util;

import android.content.Context;

public class FormatUtils {

    /**
     * A money amount in yuan after the given prefix, e.g. "¥50".
     */
    public static String format(Context context, String prefix, int amount) {
        // The amount is printed as it is, in whole yuan; for example, prefix "Total " and 50 give
        // "Total ¥50".
        return prefix + "¥" + amount;
    }
}
