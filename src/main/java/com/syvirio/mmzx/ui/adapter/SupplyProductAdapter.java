/*
 * Shows product rows from the item list kept by BaseListAdapter, using one layout. Each row is
 * built by createProductHolder and filled by bindProductHolder, which fetches the item at that
 * position through the base class's getItem and hands it to SupplyHolder with the click listener.
 */
package com.syvirio.mmzx.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.bean.ProductItem;
import com.syvirio.mmzx.ui.holder.SupplyHolder;

/**
 * Items come from BaseListAdapter and are cast to ProductItem in bindProductHolder, so that list
 * must hold only ProductItem objects.
 */
public class SupplyProductAdapter extends BaseListAdapter {

    /**
     * Read at bind time, so rows bound before setListener keep the old value until they are
     * rebound.
     */
    OnProductClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because there is only one layout.
        return createProductHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createProductHolder only makes SupplyHolder instances.
        bindProductHolder((SupplyHolder)holder, position);
    }

    public SupplyProductAdapter(Context context) {
        // The context is only passed on to BaseListAdapter.
        super(context);
    }

    public SupplyHolder createProductHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_supply_product, parent, false);
        SupplyHolder holder = new SupplyHolder(v);
        return holder;
    }

    public void bindProductHolder(SupplyHolder holder, int position) {
        ProductItem product = (ProductItem)getItem(position);
        holder.bind(product, listener);
    }

    public void setListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    public interface OnProductClickListener {
        void onProductClick(ProductItem product);
    }
}
