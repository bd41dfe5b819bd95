/*
 * Items are kept in a list that an inner PagerAdapter reads. After adding or removing items the
 * caller calls notifyDataChange (or refresh), which rebuilds every page and one dot per item.
 * scrollTask is a self-reposting Runnable on this view's message queue: start, pause, resume and
 * stop add or remove it, and the autoScroll flag remembers whether resume may restart it.
 * Selecting a page, whether by hand or by the task, recolours the dots.
 */
package com.syvirio.uilibrary.infinitIndicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.syvirio.uilibrary.infinitIndicator.item.IndicatorItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a pager of IndicatorItems with a row of page dots, which can turn its pages by
 * itself every interval, going back to the first after the last.
 */
public class InfiniteIndicatorLayout extends FrameLayout
{

    /**
     * Shared by the adapter and the dots; addItem changes it without telling the pager, so
     * notifyDataChange must follow.
     */
    private final List<IndicatorItem> items = new ArrayList<>();
    private final ViewPager viewPager;
    private final LinearLayout dots;
    private long interval = 5000;
    /**
     * True between startAutoScroll and stopAutoScroll; pauseAutoScroll leaves it set so
     * resumeAutoScroll can restart.
     */
    private boolean autoScroll;

    private final Runnable scrollTask = new Runnable()
    {
        @Override
        public void run()
        {
            // With zero or one item no page turns, but the task still reposts itself and keeps
            // running.
            if (items.size() > 1)
            {
                // Wraps by modulo: with 3 items, page 2 goes to (2 + 1) % 3 = 0, animating back
                // across the pages.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size(), true);
            }
            // One pending post keeps the loop alive until removeCallbacks takes it off the queue.
            postDelayed(this, interval);
        }
    };

    public InfiniteIndicatorLayout(Context context)
    {
        this(context, null);
    }

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new ItemAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                // Fires for swipes and for the task's turns alike.
                updateDots();
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Lifts the dots 8 dp above the bottom edge.
        dotsParams.bottomMargin = dp(8);
        addView(dots, dotsParams);
    }

    public void addItem(IndicatorItem item)
    {
        items.add(item);
    }

    public void removeAllItems()
    {
        items.clear();
        notifyDataChange();
    }

    public void notifyDataChange()
    {
        // getItemPosition always returns POSITION_NONE, so this destroys and recreates every page,
        // and removed items disappear.
        viewPager.getAdapter().notifyDataSetChanged();
        dots.removeAllViews();
        // Dots are made only when there are at least two items; a single page gets none, and
        // updateDots then has nothing to colour.
        for (int i = 0; items.size() > 1 && i < items.size(); i++)
        {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            // Each dot is 6 dp across with 3 dp on each side, so neighbouring dots sit 6 dp apart.
            params.leftMargin = params.rightMargin = dp(3);
            dots.addView(dot, params);
        }
        // Colours the new dots at once, without waiting for a page change.
        updateDots();
    }

    public void refresh()
    {
        notifyDataChange();
    }

    public void setInterval(long interval)
    {
        this.interval = interval;
    }

    /**
     * How long, in ms, turning one page takes.
     */
    public void setScrollDuration(final int duration)
    {
        try
        {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            // The replacement ignores the duration each caller passes to startScroll and uses this
            // one, so every animated page change the pager starts through its scroller takes
            // duration ms.
            scroller.set(viewPager, new Scroller(getContext(), new DecelerateInterpolator())
            {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored)
                {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        }
        catch (ReflectiveOperationException e)
        {
            // The pager keeps its own duration.
        }
    }

    public void startAutoScroll()
    {
        startAutoScroll((int) interval);
    }

    /**
     * The first page turns after delay ms, the next ones every interval.
     */
    public void startAutoScroll(int delay)
    {
        autoScroll = true;
        // Removing first keeps a repeated start from queuing a second loop that would turn pages
        // twice as often.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, delay);
    }

    public void stopAutoScroll()
    {
        autoScroll = false;
        removeCallbacks(scrollTask);
    }

    public void pauseAutoScroll()
    {
        removeCallbacks(scrollTask);
    }

    /**
     * Turns pages again if auto-scroll was started and not stopped.
     */
    public void resumeAutoScroll()
    {
        if (autoScroll)
        {
            // Restarts with a full interval as the first delay, not with the time that was left
            // when paused.
            startAutoScroll((int) interval);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Stops the loop when the view leaves the window; autoScroll stays set, so
        // resumeAutoScroll starts it again.
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    private void updateDots()
    {
        for (int i = 0; i < dots.getChildCount(); i++)
        {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // The current page's dot is opaque white; the others are white with alpha 0x80, about
            // half transparent.
            shape.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : 0x80FFFFFF);
            dots.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int dp)
    {
        // Rounds to the nearest pixel: at density 1.5, dp(3) is 4.5 + 0.5, which gives 5.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    private class ItemAdapter extends PagerAdapter
    {

        @Override
        public int getCount()
        {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position)
        {
            // Asks the item for its view on every creation; an item whose getView returns a new
            // view each time, as UrlIndicatorItem does, can be rebuilt after notifyDataChange
            // without the view already having a parent.
            final IndicatorItem item = items.get(position);
            View view = item.getView();
            // The listener is read at tap time, so one set after the page was built still gets the
            // tap; position is the page's index in items.
            view.setOnClickListener(v -> {
                if (item.getOnItemClickListener() != null)
                {
                    item.getOnItemClickListener().onItemClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object)
        {
            // Tells the pager that no page keeps its place, which forces the full rebuild in
            // notifyDataChange.
            return POSITION_NONE;
        }
    }
}
