/*
 * Lists shared purchases with data binding. The layout is inflated through DataBindingUtil and
 * bound to a SharePurchaseViewModel, and ShareAdapter shows each SharedPurchase row through
 * ShareViewHolder. The activity itself sets up the list, a spacing decoration and the title bar.
 */
package com.syvirio.mmzx.ui.opportunity;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.SharedPurchase;
import com.syvirio.mmzx.databinding.ActivitySharePurchasesBinding;
import com.syvirio.mmzx.databinding.ItemSharedPurchaseBinding;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.BaseListAdapter;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.viewmodel.ViewModelFactory;

public class SharePurchaseActivity extends BaseActivity {

    /**
     * shouldSkipSetContentView uses it to create the view model, so it must be set by then.
     */
    ViewModelFactory viewModelFactory;

    private ActivitySharePurchasesBinding binding;
    private SharePurchaseViewModel viewModel;

    @Override
    protected boolean shouldSkipSetContentView() {
        // Sets the layout through DataBindingUtil, which also produces the binding that onCreate
        // uses.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_purchases);
        // ViewModelProviders scopes the view model to this activity, so the same instance survives
        // configuration changes.
        ViewModelProvider provider = ViewModelProviders.of(this, viewModelFactory);
        viewModel = provider.get(SharePurchaseViewModel.class);
        binding.setViewModel(viewModel);

       return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // binding must already exist here; shouldSkipSetContentView creates it.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new ShareAdapter(this));
        setLeftClickListener(v -> finish());
        setTitleText("");
        hideTitleLine();

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Puts 8dp, converted to pixels, below every row.
                outRect.set(0, 0, 0, DensityUtils.dip2px(getApplicationContext(), 8.0F));
            }
        });

    }

    /**
     * Every item must be a SharedPurchase, because bindHolder casts each one.
     */
    static class ShareAdapter extends BaseListAdapter {
        LayoutInflater inflater;

        public ShareAdapter(Context context) {
            super(context);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createHolder builds only ShareViewHolder instances.
            bindHolder((ShareViewHolder) holder, position);
        }

        public ShareViewHolder createHolder(ViewGroup container, int viewType) {
            return ShareViewHolder.create(inflater, container);
        }

        public void bindHolder(ShareViewHolder holder, int position) {
            holder.bind((SharedPurchase) getItem(position));
        }
    }

    static class ShareViewHolder extends RecyclerView.ViewHolder {

        private ItemSharedPurchaseBinding binding;

        public ShareViewHolder(ItemSharedPurchaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        static ShareViewHolder create(LayoutInflater layoutInflater, ViewGroup container) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            ItemSharedPurchaseBinding binding = ItemSharedPurchaseBinding.inflate(layoutInflater, container, false);
            return new ShareViewHolder(binding);
        }

        void bind(SharedPurchase data) {
            // The row's binding is refreshed with executePendingBindings() straight after the item is set.
            binding.setSharedPurchase(data);
            // Without this the new values would be applied on the next frame, so a recycled row
            // could briefly show the previous item.
            binding.executePendingBindings();
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SharePurchaseActivity.class);
        // A context that is not an Activity has no task to start into, so NEW_TASK is added.
        if(!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }
}
