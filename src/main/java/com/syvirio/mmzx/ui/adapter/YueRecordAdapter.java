/*
 * Shows balance records in a single row type, each bound through YueRecordViewHolder.
 * setYueRecords installs the caller's list and addYueRecords appends later batches into that same
 * list object. setYueRecords must therefore have stored a non-empty, modifiable list before
 * addYueRecords is called.
 */
package com.syvirio.mmzx.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.YueRecordEntity;
import com.syvirio.mmzx.ui.holder.YueRecordViewHolder;

import java.util.List;

public class YueRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until setYueRecords receives a non-empty list; getItemCount treats null as empty.
     */
    List<YueRecordEntity> yueRecords;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because there is only one layout.
        return createRecordHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createRecordHolder only makes YueRecordViewHolder instances.
        bindRecordHolder((YueRecordViewHolder)holder, position);
    }

    public YueRecordViewHolder createRecordHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_yue_record, parent, false);
        YueRecordViewHolder holder = new YueRecordViewHolder(v);
        return holder;
    }

    public void bindRecordHolder(YueRecordViewHolder holder, int position) {
        YueRecordEntity record = yueRecords.get(position);
        holder.bind(record);
    }

    @Override
    public int getItemCount() {
        return yueRecords == null ? 0 : yueRecords.size();
    }

    public void setYueRecords(List<YueRecordEntity> yueRecords) {
        // Null or empty input is ignored, so this cannot clear rows that are already shown.
        if (yueRecords != null && yueRecords.size() != 0) {
            this.yueRecords = yueRecords;
            notifyDataSetChanged();
        }
    }

    public void addYueRecords(List<YueRecordEntity> yueRecords) {
        if (yueRecords != null && yueRecords.size() != 0) {
            // Appends to the stored list itself, so the list the caller passed to setYueRecords
            // grows too; every row then redraws.
            this.yueRecords.addAll(yueRecords);
            notifyDataSetChanged();
        }
    }
}
