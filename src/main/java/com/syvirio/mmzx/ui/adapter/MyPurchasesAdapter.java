/*
 * Shows the user's purchases as data-bound rows, each bound to one PurchaseSimple and to a view
 * model shared by all rows. Row taps go to a PurchaseActionListener that each holder takes at bind
 * time. The icon opens a two-entry menu: entry 1 calls the view model's openMatchEffect, and entry
 * 2 reports a delete. markAsExpired and removeItem take positions offset by one from the list
 * index, so callers must pass index plus one.
 */
package com.syvirio.mmzx.ui.adapter;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.PurchaseSimple;
import com.syvirio.mmzx.databinding.MyPurchaseItemBinding;
import com.syvirio.mmzx.ui.profile.purchase.MyPurchasesViewModel;
import com.syvirio.mmzx.util.ErrorUtils;

public class MyPurchasesAdapter extends BaseListAdapter<MyPurchasesAdapter.PurchaseViewHolder, PurchaseSimple> {

    private MyPurchasesViewModel viewModel;

    private PurchaseActionListener actionListener;

    public MyPurchasesAdapter(Context context, MyPurchasesViewModel model) {
        super(context);
        viewModel = model;
    }

    @Override
    public PurchaseViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The same view model is set on every row's binding, so the menu handler reaches it
        // through binding.getViewModel().
        return PurchaseViewHolder.create(inflater, parent, viewModel);
    }

    @Override
    public void onBindViewHolder(PurchaseViewHolder holder, int position) {
        // The current action listener is handed over on every bind, so holders bound after
        // setListener see the new one.
        holder.bind(items.get(position), actionListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Position p refers to items[p - 1], and p itself is passed to notifyItemChanged. For example,
     * position 3 tags items[2]. Valid positions run from 1 to items.size(); others are ignored.
     */
    public void markAsExpired(int position){
        if (position < 1 || position > items.size()) return;
        PurchaseSimple item = items.get(position - 1);
        if (item != null){
            // Sets tag 2 on the item, then redraws that row.
            item.setTag(2);
            notifyItemChanged(position);
        }
    }

    /**
     * Uses the same offset as markAsExpired: position 1 removes items[0] and notifies removal at
     * position 1.
     */
    public void removeItem(int position) {
        if (position < 1 || position > items.size()) return;
        items.remove(position - 1);
        notifyItemRemoved(position);
    }

    /**
     * This overload takes a PurchaseActionListener and is separate from the inherited
     * ItemClickListener setter and field.
     */
    public void setListener(PurchaseActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Click handlers are attached once in the constructor and read actionListener when tapped. Taps
     * before the first bind, or with no listener set, do nothing.
     */
    static class PurchaseViewHolder extends RecyclerView.ViewHolder {

        private PurchaseActionListener actionListener;

        MyPurchaseItemBinding binding;

        public PurchaseViewHolder(MyPurchaseItemBinding binding, MyPurchasesViewModel viewModel) {
            super(binding.getRoot());
            binding.setViewModel(viewModel);
            this.binding = binding;
            this.binding.timeText.setOnClickListener(v -> {
                if (actionListener != null) {
                    int pos = getAdapterPosition();
                    actionListener.onItemClick(pos, this.binding.getPurchaseItem());
                }
            });

            this.binding.icon.setOnClickListener(v -> {
                if (actionListener != null) {
                    // A new menu is built on each tap with entry ids 1 and 2, which
                    // onMenuItemClick below switches on.
                    PopupMenu popMenu = new PopupMenu(v.getContext(), v);
                    Menu menu = popMenu.getMenu();
                    menu.add(0, 1, 0, "再次发布");
                    menu.add(0, 2, 0, R.string.purchase_txt_delete);
                    popMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            if (item.getItemId() == 1) {
                                // Entry 1 converts the bound item's id with ErrorUtils.convertId
                                // and passes it to the view model with the tapped view's context.
                                binding.getViewModel().openMatchEffect(v.getContext(), ErrorUtils.convertId(binding.getPurchaseItem().getId()));
                            } else if (item.getItemId() == 2 ){
                                // getAdapterPosition is read at tap time, not bind time, so it
                                // follows any moves since the row was bound.
                                int pos = getAdapterPosition();
                                actionListener.onItemDelete(pos, binding.getPurchaseItem());
                            }
                            return true;
                        }
                    });
                    popMenu.show();
                }
            });
        }

        void bind(PurchaseSimple item, PurchaseActionListener listener) {
            actionListener = listener;
            // variable id 11 in the generated BR class
            binding.setVariable(11, item);
            // Applies the new item at once rather than on the next frame, so a recycled row never
            // shows the previous item's data.
            binding.executePendingBindings();
        }

        static PurchaseViewHolder create(LayoutInflater inflater, ViewGroup parent, MyPurchasesViewModel viewModel) {
            MyPurchaseItemBinding binding = MyPurchaseItemBinding.inflate(inflater, parent, false);
            return new PurchaseViewHolder(binding, viewModel);
        }
    }

    public interface PurchaseActionListener {
        void onItemClick(int pos, PurchaseSimple item);
        void onItemDelete(int pos, PurchaseSimple item);
    }

}
