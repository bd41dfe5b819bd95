/*
 * Binds the user's published opportunities to rows through data binding. Each row is an
 * ItemMyOpportunityBinding whose view model is the shared MyOpportViewModel, set once when the
 * holder is created. The item list and context come from BaseListAdapter. Each bind gives the
 * binding its PublishEntity and position, and getItemId derives a row id from the id of the nested
 * publish record.
 */
package com.syvirio.mmzx.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syvirio.mmzx.data.model.PublishEntity;
import com.syvirio.mmzx.databinding.ItemMyOpportunityBinding;
import com.syvirio.mmzx.ui.profile.sale.MyOpportViewModel;

public class OpportunityListAdapter extends BaseListAdapter {

    private MyOpportViewModel viewModel;

    public OpportunityListAdapter(Context context, MyOpportViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((OpportunityHolder) holder, position);
    }

    public OpportunityHolder createHolder(ViewGroup parent, int viewType) {
        ItemMyOpportunityBinding binding = ItemMyOpportunityBinding.
                inflate(LayoutInflater.from(context), parent, false);
        return new OpportunityHolder(binding, viewModel);
    }

    public void bindHolder(OpportunityHolder holder, int position) {
        holder.bind((PublishEntity) getItem(position), position);
    }

    @Override
    public long getItemId(int position) {
        PublishEntity publish = (PublishEntity) getItem(position);
        // A null entry falls back to the base class id; otherwise the id comes from the nested
        // publish record, so a record with id 42 gives row id 42.
        return publish != null ? publish.getPublish().getId() : super.getItemId(position);
    }


    static class OpportunityHolder extends RecyclerView.ViewHolder {

        ItemMyOpportunityBinding binding;

        OpportunityHolder(ItemMyOpportunityBinding binding, MyOpportViewModel viewModel) {
            super(binding.getRoot());
            // The view model is shared by all rows and set only here, so rebinding a recycled
            // holder changes only its position and item.
            binding.setViewModel(viewModel);
            this.binding = binding;
        }

        void bind(PublishEntity publish, int position) {
            // Attach the item to the binding.
            binding.setPosition(position);
            binding.setItem(publish);
            // Fire the existing bindings.
            binding.invalidateAll();
        }
    }
}
