/*
 * Shows a list of collected entries in a RecyclerView, with one MineCollectHolder per entry
 * inflated from item_mine_collect. The adapter keeps the caller's list object itself in items. It
 * changes that list in place through addItems, clearItems and removeItem, and each change is
 * followed by a full notifyDataSetChanged refresh. Each holder receives its entry, the
 * CollectItemListener set through setListener, and its row position.
 */
package com.syvirio.mmzx.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.CollectInfoEntity;
import com.syvirio.mmzx.ui.holder.MineCollectHolder;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter {
    public List<CollectInfoEntity> items;
    CollectItemListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCollectHolder((MineCollectHolder) holder, position);
    }

    public MineCollectHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mine_collect, parent, false);
        return new MineCollectHolder(view);
    }

    public void bindCollectHolder(MineCollectHolder holder, int position) {
        // The listener is read at bind time, so a listener set after rows are shown reaches only
        // rows bound afterwards.
        holder.bind(items.get(position), listener, position);
    }

    @Override
    public int getItemCount() {
        // items stays null until setItems receives a non-empty list, so the count is 0 before
        // that.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<CollectInfoEntity> newItems) {
        // A null or empty list is ignored and the current rows stay; clearItems is the way to
        // empty the list.
        if (newItems != null && newItems.size() != 0) {
            this.items = newItems;
            notifyDataSetChanged();
        }
    }

    public void addItems(List<CollectInfoEntity> addItems) {
        if (addItems != null && addItems.size() != 0) {
            // Appends into the same list object that was given to setItems, so the caller's list
            // grows too.
            this.items.addAll(addItems);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        if (items != null && items.size() != 0) {
            // Clears in place and keeps the list object, so a later addItems appends to it.
            items.clear();
            notifyDataSetChanged();
        }
    }

    public void removeItem(CollectInfoEntity collectInfo) {
        if (items != null && items.size() != 0) {
            // List.remove(Object) drops only the first entry equal to collectInfo; if none
            // matches, the list is unchanged but the refresh still runs.
            items.remove(collectInfo);
            notifyDataSetChanged();
        }
    }

    public void setListener(CollectItemListener listener) {
        this.listener = listener;
    }

    public interface CollectItemListener {
        void onItemClick(CollectInfoEntity collectInfoEntity);

        void onItemCancel(CollectInfoEntity collectInfoEntity);
    }
}
