/*
 * A navigation tab whose top compound drawable serves as the icon and whose look follows a checked
 * flag. Checking puts the icon into a pressed-focused state and the text into the matching state
 * color, and only the icon's current state drawable is drawn. Unchecking restores the enabled
 * state and the full color list. onDraw can add an unread badge near the icon's top right.
 */
package com.syvirio.mmzx.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.syvirio.mmzx.R;

/**
 * 底部导航各个tab的视图
 */
public class MainNavItemView extends AppCompatTextView implements Checkable {

    private Drawable icon, unreadBadge;
    private boolean checked, showRedIcon = false;
    private ColorStateList textColors;

    public MainNavItemView(Context context) {
        this(context, null);
    }

    public MainNavItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainNavItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadDefaults();
    }

    private void loadDefaults() {
        // Captures the color list and top drawable after the superclass constructor has applied
        // the layout attributes.
        textColors = getTextColors();
        icon = getCompoundDrawables()[1];
        unreadBadge = getResources().getDrawable(R.drawable.unread_count_bg);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * The drawable is only stored; what is shown changes on the next setChecked.
     */
    public void setIcon(@DrawableRes int resId) {
        this.icon = getResources().getDrawable(resId);
    }

    @Override
    public void setChecked(boolean checked) {
        if (checked) {
            if(icon != null) {
                icon.setState(View.PRESSED_WINDOW_FOCUSED_STATE_SET);
                setCompoundDrawablesInternal(null, icon.getCurrent(), null, null);
            }
            // Falls back to black when the list has no color for that state. Calling super keeps
            // textColors, which the overrides below maintain, from being replaced by this single
            // color.
            super.setTextColor(textColors.getColorForState(View.PRESSED_SELECTED_WINDOW_FOCUSED_STATE_SET, Color.BLACK));
        }else {
            if(icon != null) {
                icon.setState(View.ENABLED_STATE_SET);
                setCompoundDrawablesInternal(null, icon.getCurrent(), null, null);
            }
            super.setTextColor(textColors);
        }
        this.checked = checked;
    }

    public void setShowRedIcon(boolean show) {
        if (showRedIcon != show) {
            showRedIcon = show;
            invalidate();
        }
    }

    /**
     * Goes around the override below, which would otherwise take the state drawable as the new
     * icon and call setChecked again.
     */
    private void setCompoundDrawablesInternal(Drawable left, Drawable top, Drawable right, Drawable bottom){
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        this.icon = top;
        // While textColors is null, the drawables pass straight through. Afterwards the new top
        // drawable becomes the icon and is drawn in the current checked state, and left, right and
        // bottom are dropped.
        if(this.icon != null && textColors != null){
            setChecked(checked);
        }else {
            super.setCompoundDrawables(left, top, right, bottom);
        }
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        if(showRedIcon){
            int iconWidth = icon.getIntrinsicWidth();
            // Centers the badge on the icon's right edge at the top of the view. Example: a width
            // of 100, an icon of 24 and a badge of 8 give left 58, right 66 and bottom 8.
            int left = canvas.getWidth() / 2 + iconWidth / 2 - unreadBadge.getIntrinsicWidth() / 2;
            int right = left + unreadBadge.getIntrinsicWidth();
            int bottom = 0 + unreadBadge.getIntrinsicHeight();
            unreadBadge.setBounds(left, 0, right, bottom);
            unreadBadge.draw(canvas);
        }
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        this.textColors = ColorStateList.valueOf(color);
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        this.textColors = colors;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
