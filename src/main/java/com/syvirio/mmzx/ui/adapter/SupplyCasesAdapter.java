/*
 * Shows supply cases in a single row type, each bound by CaseHolder together with the click
 * listener. The list passed to setCases is held as is. addCases later grows it and clearCases
 * empties it, both in place, so setCases must have stored a non-empty, modifiable list before
 * addCases runs.
 */
package com.syvirio.mmzx.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model2.SupplyCaseInfo;
import com.syvirio.mmzx.ui.holder.CaseHolder;

import java.util.List;

public class SupplyCasesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<SupplyCaseInfo> cases;
    /**
     * Handed to each row at bind time, so a listener set later reaches rows only as they are
     * rebound.
     */
    OnCaseClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because there is only one layout.
        return createCaseHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createCaseHolder only makes CaseHolder instances.
        bindCaseHolder((CaseHolder)holder, position);
    }

    public CaseHolder createCaseHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_supply_cases, parent, false);
        CaseHolder holder = new CaseHolder(v);
        return holder;
    }

    public void bindCaseHolder(CaseHolder holder, int position) {
        SupplyCaseInfo caseInfo = cases.get(position);
        holder.bind(caseInfo, listener);
    }

    @Override
    public int getItemCount() {
        return cases == null ? 0 : cases.size();
    }

    public void setCases(List<SupplyCaseInfo> cases) {
        // Null or empty input is ignored, so this cannot empty the list; clearCases does that.
        if (cases != null && cases.size() != 0) {
            this.cases = cases;
            notifyDataSetChanged();
        }
    }

    public void addCases(List<SupplyCaseInfo> cases) {
        if (cases != null && cases.size() != 0) {
            // Appends to the stored list itself, which is the caller's original list object.
            this.cases.addAll(cases);
            notifyDataSetChanged();
        }
    }

    public void clearCases() {
        // Clears the held list in place, which also empties the list the caller passed to
        // setCases; an unset or already empty list skips the redraw.
        if (cases != null && cases.size() != 0) {
            this.cases.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnCaseClickListener(OnCaseClickListener listener) {
        this.listener = listener;
    }

    public interface OnCaseClickListener {
        void onCaseClick(SupplyCaseInfo caseInfo);
    }
}
