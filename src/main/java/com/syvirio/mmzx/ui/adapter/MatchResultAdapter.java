/*
 * Lists match results in a RecyclerView with one MatchHolder per MatchSaleInfo. Each holder is
 * inflated from item_match_result and bound with the shared OnMatchClickListener. setResults
 * stores the caller's list itself and addResults appends into it, and each is followed by a full
 * refresh.
 */
package com.syvirio.mmzx.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model2.MatchSaleInfo;
import com.syvirio.mmzx.listener.OnMatchClickListener;
import com.syvirio.mmzx.ui.holder.MatchHolder;

import java.util.List;

public class MatchResultAdapter extends RecyclerView.Adapter {
    List<MatchSaleInfo> results;
    private OnMatchClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMatchHolder((MatchHolder) holder, position);
    }

    public MatchHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_match_result, parent, false);
        return new MatchHolder(view);
    }

    public void bindMatchHolder(MatchHolder holder, final int position) {
        // The listener is read at bind time, so setListener affects only rows bound after the
        // call.
        holder.bind(results.get(position), listener);
    }

    public void setResults(List<MatchSaleInfo> newResults) {
        // Null or empty input keeps the current results. results stays null until a non-empty list
        // arrives, and getItemCount reports 0 until then.
        if (newResults != null && newResults.size() > 0) {
            results = newResults;
            notifyDataSetChanged();
        }
    }

    public void addResults(List<MatchSaleInfo> added) {
        if (added != null && added.size() > 0) {
            // Appends into the list object passed to setResults, so that caller-owned list changes
            // as well.
            results.addAll(added);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    public void setListener(OnMatchClickListener listener) {
        this.listener = listener;
    }
}
