/*
 * Shows money entries in a RecyclerView, with one MoneyHolder per entry inflated from
 * item_money_list. Each holder gets the whole list, its row position and the MoneyItemListener,
 * whose callbacks report row positions rather than entries.
 */
package com.syvirio.mmzx.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.MoneyList;
import com.syvirio.mmzx.ui.holder.MoneyHolder;

import java.util.List;

public class MoneyListAdapter extends RecyclerView.Adapter {
    List<MoneyList.MoneyInfo> items;
    private MoneyItemListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MoneyHolder) holder, position);
    }

    public MoneyHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_money_list, parent, false);
        return new MoneyHolder(view);
    }

    public void bindHolder(MoneyHolder holder, int position) {
        MoneyList.MoneyInfo moneyInfo  = items.get(position);
        // Passes the full list and the index rather than the single entry.
        holder.bind(items, position, listener);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<MoneyList.MoneyInfo> newItems) {
        // Null or empty input keeps the current items; the list object is stored as given, not
        // copied.
        if (newItems != null && newItems.size() != 0) {
            this.items = newItems;
            notifyDataSetChanged();
        }
    }

    public void setListener(MoneyItemListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks identify the row by its adapter index.
     */
    public interface MoneyItemListener {
        void onItemClick(int position);
        void onItemAction(int position);
    }
}
