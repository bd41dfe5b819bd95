/*
 * A LinearLayout with only the code and XML constructors; it adds no drawing, state or behaviour
 * of its own, and its children lay out as in any LinearLayout.
 */
package com.syvirio.uilibrary.infinitIndicator.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holder for page dots laid out beside a banner; it draws what the layout puts in it.
 */
public class AnimIndicator extends LinearLayout
{

    public AnimIndicator(Context context)
    {
        super(context);
    }

    public AnimIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
