/*
 * Reuses OpportunityPageFragment's role-based view model, adapter and click handling, but inflates
 * a plain list layout in place of the parent's header setup. The role travels in the arguments
 * Bundle, so it survives the system recreating the fragment.
 */
package com.syvirio.mmzx.ui.opportunity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.databinding.LayoutListNoTitleBinding;

/**
 * The paged opportunity list of one role alone, without the home page's header rows; the "role"
 * argument (1 buyer, 2 seller) picks the view model, adapter and the screen an item opens. No
 * screen opens it yet.
 */
public class OpportunityDetailFragment extends OpportunityPageFragment {

    public static OpportunityDetailFragment newInstance(int role) {
        Bundle args = new Bundle();
        args.putInt("role", role);
        OpportunityDetailFragment fragment = new OpportunityDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getRole() {
        // A missing Bundle and a missing key both give 1, e.g. a fragment built with new instead
        // of newInstance acts as a buyer list.
        return getArguments() == null ? 1 : getArguments().getInt("role", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = createViewModel();
        adapter = createAdapter();
        // The role adapter goes straight on the list with no FeedAdapter, so the list's positions
        // are the item positions onItemClick expects.
        LayoutListNoTitleBinding binding = LayoutListNoTitleBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}
