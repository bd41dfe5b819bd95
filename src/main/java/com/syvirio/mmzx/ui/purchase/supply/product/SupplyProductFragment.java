/*
 * Shows the products of one sale in a two-column list that pages on pull to refresh and load more.
 * The presenter is injected before the view exists. The first onCreateView binds views, registers
 * this fragment with the presenter and loads page 1 for the hosting SupplyActivity's saleId.
 * Results return through showProducts or showError, which use isLoadingMore to tell an appended
 * page from a fresh one. Destroying the view detaches the presenter.
 */
package com.syvirio.mmzx.ui.purchase.supply.product;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.bean.ProductItem;
import com.syvirio.mmzx.ui.BaseFragment;
import com.syvirio.mmzx.ui.adapter.SupplyProductAdapter;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;
import com.syvirio.mmzx.ui.purchase.supply.product.details.ProductDetailActivity;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.GridSpacingDecoration;
import com.syvirio.mmzx.util.NetworkUtils;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import java.util.List;

public class SupplyProductFragment extends BaseFragment implements SupplyProductAdapter.OnProductClickListener, SupplyProductContract.View, XRecyclerView.LoadingListener {

    /**
     * Set by SupplyProductInjector; it must be set before onCreateView, which uses it without a
     * null check.
     */
    SupplyProductPresenter presenter;
    @BindView(R.id.xrecycle_empty) XRecyclerView mXRecyclerView;
    @BindView(R.id.layout_product_empty) View mProductView;
    @BindView(R.id.layout_net_empty) View mNetView;

    /**
     * Page last requested, starting at 1; onLoadMore raises it before the request, and showError
     * lowers it if that request fails.
     */
    private int page = 1;
    /**
     * True while a load-more request is pending; it decides whether a result is appended or
     * replaces the list.
     */
    private boolean isLoadingMore;

    private SupplyProductAdapter adapter;

    private SupplyActivity supplyActivity;

    public static SupplyProductFragment newInstance() {
        return new SupplyProductFragment();
    }

    Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_empty_recycle;
    }

    /**
     * Limits binding, presenter hookup and the first load to the first time a view is created.
     */
    boolean needsInit = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (needsInit) {
            needsInit = false;
            ButterKnife.bind(this, view);
            presenter.setView(this);
            setupRecyclerView();
        }
        return view;
    }

    private void setupRecyclerView(){
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManager);
        adapter = new SupplyProductAdapter(getActivity());
        adapter.setListener(this);
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.addItemDecoration(new GridSpacingDecoration(2, DensityUtils.dp2px(getActivity(), 15.0F), true));
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();

        // The cast fails under any other host activity; saleId is read from it for every load.
        supplyActivity = (SupplyActivity) getActivity();

        // With no network, no request is sent and the network-empty layout is shown instead of the
        // product-empty one.
        if (NetworkUtils.isNetworkAvailable(getActivity()))
            presenter.loadProducts(supplyActivity.saleId, page, 6);
        else {
            mNetView.setVisibility(View.VISIBLE);
            mProductView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProducts(List<ProductItem> products) {
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        // An empty result on a fresh load turns load more off and shows the product-empty layout;
        // on a load more it only ends the loading indicators.
        if (products == null || products.size() == 0) {
            if (!isLoadingMore) {
                mXRecyclerView.setLoadingMoreEnabled(false);
                mNetView.setVisibility(View.GONE);
                mProductView.setVisibility(View.VISIBLE);
            }
        } else {
            if (isLoadingMore) {
                isLoadingMore = false;
                adapter.addItems(products, false);
            } else {
                adapter.addItems(products, true);
            }
            // A page shorter than 6 items is taken as the last: 4 items turns load more off, 6
            // turns it on.
            if (products.size() < 6) {
                mXRecyclerView.setLoadingMoreEnabled(false);
            } else {
                mXRecyclerView.setLoadingMoreEnabled(true);
            }
            mNetView.setVisibility(View.GONE);
            mProductView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String msg) {
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        // A failed load more steps page back, so a failure on page 3 leaves page at 2 and the next
        // load more asks for 3 again.
        if (!isLoadingMore)
            mXRecyclerView.setLoadingMoreEnabled(false);
        else
            page--;

        if (!NetworkUtils.isNetworkAvailable(getActivity()))
            msg = getString(R.string.net_error);

        ToastUtil.showShortToast(msg, activity);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isLoadingMore = false;
        presenter.loadProducts(supplyActivity.saleId, page, 6);
    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        page++;
        presenter.loadProducts(supplyActivity.saleId, page, 6);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any running request and clears the presenter's view.
        presenter.onComplete();
    }

    @Override
    public void onProductClick(ProductItem product) {
        // The product's id goes in as the detail screen's userId, with showRight false so contact
        // and card stay visible.
        ProductDetailActivity.start(activity, product.getId(), false);
    }
}
