/*
 * RelativeLayout that lays out its children in a square whose side is its own measured width,
 * whatever height its parent offers.
 */
package com.syvirio.uilibrary.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareItemLayout extends RelativeLayout
{

    public SquareItemLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public SquareItemLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SquareItemLayout(Context context)
    {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // This first measurement only yields the width the parent allows; the call to
        // super.onMeasure below replaces both measured dimensions. Example: with a width spec of
        // EXACTLY 300 px and any height spec, both specs become EXACTLY 300, so the item ends up
        // 300 by 300.
        final int w = getDefaultSize(0, widthMeasureSpec);
        final int h = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(w, h);
        int childWidthSize = getMeasuredWidth();
        // Height follows the width to keep the item square
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
