/*
 * Gives RecyclerView adapters a shared item list, a page counter and an item-click listener field
 * that subclasses read. Each subclass binds its own holders and reads items and listener directly.
 */
package com.syvirio.mmzx.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<H extends RecyclerView.ViewHolder, T>
        extends RecyclerView.Adapter<H> {

    List<T> items;

    private int pageCount;

    protected Context context;

    ItemClickListener listener;

    public BaseListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * With clean set, the list and page count reset first. A non-empty batch is appended and
     * counts as one page; null or empty counts as none. For example, a clean load of 10 gives page
     * 1, then an empty load keeps page 1.
     */
    public void addItems(List<T> beans, boolean clean) {
        if (clean) {
            items.clear();
            pageCount = 0;
        }

        if (beans != null && !beans.isEmpty()) {
            items.addAll(beans);
            pageCount++;
        }

        notifyDataSetChanged();
    }

    /**
     * Returns null for positions past the end; a negative position makes the list throw.
     */
    public T getItem(int position) {
        return position >= items.size() ? null : items.get(position);
    }

    public int getPage() {
        return pageCount;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }
}
