/*
 * A text view that implements Checkable by swapping its look. When checked it shows white text on
 * a background drawable read from its styled attributes. When unchecked it shows a translucent
 * black text color and no background.
 */
package com.syvirio.mmzx.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.syvirio.mmzx.R;

public class CheckedBgTextView extends AppCompatTextView implements Checkable {
    private boolean checked;
    private Drawable checkedBackground;

    public CheckedBgTextView(Context context) {
        this(context, null);
    }

    public CheckedBgTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckedBgTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CheckedBgTextView);
        // Index 0 is the first attribute of the CheckedBgTextView styleable; without that
        // attribute the drawable is null.
        checkedBackground = a.getDrawable(0);
        a.recycle();
    }

    @Override
    public void setChecked(boolean checked) {
        // Only a real change restyles the view, and checked starts false, so the layout's own
        // colors stay until the first check.
        if (this.checked != checked) {
            this.checked = checked;
            if (this.checked) {
                setTextColor(Color.WHITE);
                setBackground(checkedBackground);
            } else {
                setTextColor(getResources().getColor(R.color.colorBlackTrans54));
                setBackground(null);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
