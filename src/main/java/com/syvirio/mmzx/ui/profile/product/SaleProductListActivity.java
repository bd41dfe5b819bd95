/*
 * Shows the products that SaleProductViewModel pages in through fetchMyProducts as a two-column
 * grid. A toolbar add icon opens ProductActivity, and tapping an item opens ProductDetailActivity.
 * shouldSkipSetContentView inflates activity_my_purchase (a layout shared with
 * MyPurchasesActivity), gets the view model from viewModelFactory and hands it to the binding.
 * onCreate then builds the toolbar and the grid. setupRecyclerView reads binding, which is
 * assigned only in shouldSkipSetContentView. The activity never passes items to the adapter
 * itself.
 */
package com.syvirio.mmzx.ui.profile.product;

import android.databinding.DataBindingUtil;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.bean.ProductItem;
import com.syvirio.mmzx.databinding.ActivityMyPurchaseBinding;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.SupplyProductAdapter;
import com.syvirio.mmzx.ui.company.product.ProductActivity;
import com.syvirio.mmzx.ui.purchase.supply.product.details.ProductDetailActivity;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.GridSpacingDecoration;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class SaleProductListActivity extends BaseActivity implements SupplyProductAdapter.OnProductClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, SaleProductListActivity.class);
        context.startActivity(intent);
    }
    /**
     * Unlike start, this sets FLAG_ACTIVITY_CLEAR_TOP, so if an instance already runs in the task,
     * the activities above it are closed instead of a new copy being stacked.
     */
    public static void startClearTop(Context context) {
        Intent intent = new Intent(context, SaleProductListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private ActivityMyPurchaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setupRecyclerView();
    }

    private void setupToolbar() {
        setTitleText(getString(R.string.mine_product));
        setLeftClickListener(v -> finish());
        setRightIcon(R.drawable.icon_small_add, this::publishPurchase);
    }

    @Override
    protected boolean shouldSkipSetContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_purchase);
        SaleProductViewModel model = ViewModelProviders.of(this, viewModelFactory).get(SaleProductViewModel.class);
        binding.setViewModel(model);
        // Sets the label in code, replacing whatever the shared layout supplies;
        // MyPurchasesActivity leaves it as the layout has it.
        binding.publishButton.setText("马上发布产品");
        return true;
    }

    private void setupRecyclerView() {
        XRecyclerView recyclerView = binding.recyclerView;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        SupplyProductAdapter adapter = new SupplyProductAdapter(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // The span count 2 given to this decoration must match the GridLayoutManager's 2, or
        // spacing is computed for the wrong number of columns; the 15dp gap is converted to pixels
        // for the device density.
        recyclerView.addItemDecoration(new GridSpacingDecoration(2, DensityUtils.dpToPx(this, 15.0F), true));
    }

    public void publishPurchase(View view) {
        ProductActivity.start(this, true, true);
    }

    @Override
    public void onProductClick(ProductItem product) {
        ProductDetailActivity.start(this, product.getId(), true);
    }


}
