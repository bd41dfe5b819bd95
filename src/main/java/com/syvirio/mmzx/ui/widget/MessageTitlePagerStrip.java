/*
 * A row of title views placed inside a ViewPager that switches pages on click and colors the
 * current title. On attach it requires a ViewPager parent and registers PageChangeHandler with it;
 * on detach it removes that listener. A click on a child moves to the page with the same index.
 * Each page selection turns that title orange and the previous one grey. A view with id
 * unread_flag can be shown or hidden as an unread marker.
 */
package com.syvirio.mmzx.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvirio.mmzx.R;

/**
 * The annotation makes ViewPager lay this view out as decoration instead of treating it as a page.
 */
@ViewPager.DecorView
public class MessageTitlePagerStrip extends LinearLayout implements View.OnClickListener {

    private PageChangeHandler pageListener = new PageChangeHandler();
    private int initialPosition;
    private View redDot;

    ViewPager viewPager;

    public MessageTitlePagerStrip(Context context) {
        this(context, null);
    }

    public MessageTitlePagerStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageTitlePagerStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSaveEnabled(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        redDot = findViewById(R.id.unread_flag);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Every child becomes a tab whose index is its page number.
        child.setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            ViewParent parent = getParent();
            if (!(parent instanceof ViewPager)) {
                throw new IllegalStateException(
                        "MessageTitlePagerStrip must be a direct child of a ViewPager.");
            }

            final ViewPager pager = (ViewPager) parent;
            pager.addOnPageChangeListener((ViewPager.OnPageChangeListener) pageListener);
            pager.addOnAdapterChangeListener((ViewPager.OnAdapterChangeListener) pageListener);
            viewPager = pager;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) pageListener);
            viewPager.removeOnAdapterChangeListener((ViewPager.OnAdapterChangeListener) pageListener);
        }
    }

    public void setShowUnreadFlag(boolean show) {
        if (redDot != null) {
            redDot.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (viewPager.getAdapter() != null) {
            int position = indexOfChild(v);
            // Indexes at or past the adapter count are ignored. Example: with three pages and four
            // children, clicking the fourth child does nothing.
            if (position != -1 && position < viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(position, true);
            }
        }

    }

    /**
     * Colors the titles as if position were selected, without moving the pager.
     */
    public void setInitiPosition(int position) {
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    private class PageChangeHandler implements ViewPager.OnAdapterChangeListener, ViewPager.OnPageChangeListener {

        /**
         * Starts at 0: the initializer copies initialPosition, which still holds its default
         * because pageListener is created in a field initializer.
         */
        private int lastPosition;

        {
            this.lastPosition = initialPosition;
        }

        @Override
        public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            TextView keyView = findTextView(getChildAt(position));
            if (keyView != null) {
                keyView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryOrange));
                // Example: selecting 2 after 0 turns child 2 orange and child 0 grey, and stores
                // 2. If the new child has no text view, nothing changes, not even lastPosition.
                if (lastPosition != position) {
                    TextView oldView = findTextView(getChildAt(lastPosition));
                    if (oldView != null) {
                        oldView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_grey_600));
                    }
                }
                lastPosition = position;
            }
        }

        TextView findTextView(View keyView) {
            if (keyView == null) return null;
            // A child that is not a TextView is searched for android.R.id.text1, and the found
            // view is cast.
            return keyView instanceof TextView ? (TextView) keyView : (TextView) keyView.findViewById(android.R.id.text1);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


}
