/*
 * Shows recommended opportunities as a vertical list on the color_grey_100 background, with a gap
 * below each item, and opens the buyer opportunity screen on tap. It uses RecommendViewModel with
 * type 2, which loads requirements by stored location. The whole list is built in onCreateView,
 * the first refresh waits until onActivityCreated, and onDestroyView clears the view model.
 */
package com.syvirio.mmzx.ui.recommend;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.LayoutRecomendsBinding;
import com.syvirio.mmzx.ui.adapter.OpportunitySalerAdapter;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class RecommendOpportunityFragment extends dagger.android.support.DaggerFragment {
    private XRecyclerView recyclerView;

    RecommendViewModel viewModel;
    private OpportunitySalerAdapter adapter;

    public RecommendOpportunityFragment() {
    }


    public static RecommendOpportunityFragment newInstance() {
        Bundle args = new Bundle();
        RecommendOpportunityFragment fragment = new RecommendOpportunityFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private LayoutRecomendsBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Type 2 sends loadPage to the location branch, which reads the stored longitude and
        // latitude.
        viewModel.setType(2);
        binding = LayoutRecomendsBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        recyclerView = binding.recyclerView;
        adapter = new OpportunitySalerAdapter(getActivity(), 1000);

        recyclerView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.color_grey_100));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter.setListener((position)->{
            // An id of -1 from the adapter means no usable item and is ignored; any other long id
            // is narrowed to int before being passed on.
            if (adapter.getItemId(position) != -1L) {
                OpportunityBuyerActivity.start(getActivity(),(int)adapter.getItemId(position));
            }
        });
        recyclerView.setAdapter(adapter);
        // Each item gets only a bottom offset of list_item_padding pixels; left, top and right
        // stay zero.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // divider
                outRect.set(
                        0, 0, 0,
                        getResources().getDimensionPixelSize(R.dimen.list_item_padding));
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refreshing here, after onCreateView, ensures the adapter and layout manager are attached
        // before results arrive.
        viewModel.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the view model's pending load when the view goes away.
        viewModel.onCleared();
    }
}
