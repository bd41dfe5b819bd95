/*
 * A RecyclerView divider decoration that swaps the support library's default divider for a
 * drawable resource.
 */
package com.syvirio.mmzx.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;

/**
 * The support library's divider, drawn with the given drawable. orientation is
 * LinearLayoutManager.VERTICAL or HORIZONTAL.
 */
public class DrawableDividerDecoration extends DividerItemDecoration {

    public DrawableDividerDecoration(Context context, int orientation, int drawableRes) {
        super(context, orientation);
        // The drawable's intrinsic size sets the gap; setDrawable throws IllegalArgumentException
        // if the resource resolves to null.
        setDrawable(ContextCompat.getDrawable(context, drawableRes));
    }
}
