/*
 * Shows recommended products in a two-column grid and opens a product's detail screen on tap.
 * onCreateView sets the injected RecommendViewModel to type 1 and binds it to the layout.
 * onViewCreated then sets up the grid and starts the first refresh, and onDestroyView clears the
 * view model. viewModel must be injected before onCreateView, which uses it straight away.
 */
package com.syvirio.mmzx.ui.recommend;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.data.bean.ProductItem;
import com.syvirio.mmzx.databinding.LayoutRecomendsBinding;
import com.syvirio.mmzx.ui.adapter.SupplyProductAdapter;
import com.syvirio.mmzx.ui.purchase.supply.product.details.ProductDetailActivity;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.GridSpacingDecoration;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class RecommendFragment extends dagger.android.support.DaggerFragment implements SupplyProductAdapter.OnProductClickListener {
    /**
     * Taken from the binding in onCreateView; setupRecyclerView depends on it, so it must run
     * afterwards.
     */
    XRecyclerView recyclerView;
    private LayoutRecomendsBinding binding;
    private SupplyProductAdapter adapter;
    RecommendViewModel viewModel;

    public RecommendFragment() {
    }

    public static RecommendFragment newInstance() {
        Bundle args = new Bundle();

        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new SupplyProductAdapter(getActivity());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        int spanCount = 2;
        // Item spacing is 15 dp converted to pixels through DensityUtils, applied by
        // GridSpacingDecoration over the same two spans.
        int spacing = DensityUtils.dipToPx(getActivity(),15);
        boolean includeEdge = true;
        recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, includeEdge));
        recyclerView.invalidateItemDecorations();
        recyclerView.stopScroll();
        // The first page is requested only after the layout manager, adapter and decoration are
        // attached.
        viewModel.refresh();
    }


    @Override
    public void onProductClick(ProductItem product) {
        // Null items are ignored; otherwise the product's id opens ProductDetailActivity with
        // false as the last argument.
        if (null != product) {
            ProductDetailActivity.start(getActivity(), product.getId(),false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the view model's onCleared directly, which disposes its pending page load when the
        // view is torn down.
        viewModel.onCleared();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Type 1 makes RecommendViewModel.loadPage fetch liked products, and it must be set before
        // the first refresh.
        viewModel.setType(1);
        binding = LayoutRecomendsBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        recyclerView = binding.recyclerView;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }
}
