/*
 * Subclasses build the page in getView using the context kept here; the optional click listener is
 * stored here and read back by the layout when a page is tapped.
 */
package com.syvirio.uilibrary.infinitIndicator.item;

import android.content.Context;
import android.view.View;

/**
 * One page of an InfiniteIndicatorLayout. The layout asks for its view and reports taps on it,
 * with the page's position, to the item's listener.
 */
public abstract class IndicatorItem
{

    public interface ItemClickListener
    {
        void onItemClick(int position);
    }

    protected final Context context;
    /**
     * Null until set; a tap on a page without a listener does nothing.
     */
    private ItemClickListener itemClickListener;

    protected IndicatorItem(Context context)
    {
        this.context = context;
    }

    public void setOnItemClickListener(ItemClickListener listener)
    {
        itemClickListener = listener;
    }

    public ItemClickListener getOnItemClickListener()
    {
        return itemClickListener;
    }

    /**
     * Called each time the layout creates the page, so it must return a view that has no parent.
     */
    public abstract View getView();
}
