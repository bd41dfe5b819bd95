/*
 * Runs a keyword search over opportunity lists for one role and opens a detail screen for a tapped
 * row. The role comes from the start intent and goes to the injected SearchViewModle. It also
 * picks the list adapter and which screen a click opens. Set-up order matters: the binding and
 * view model must exist before onCreate's steps run, the role must be read before the adapter is
 * built, and the adapter must exist before it gets the click listener. Any keyboard action in the
 * search box reloads results from the first page.
 */
package com.syvirio.mmzx.ui.opportunity.search;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.databinding.ActivitySearchBinding;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.BaseListAdapter;
import com.syvirio.mmzx.ui.adapter.OpportunityBuyerAdapter;
import com.syvirio.mmzx.ui.adapter.OpportunitySalerAdapter;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.ListDividerDecoration;
import com.syvirio.mmzx.util.NetworkUtils;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class SearchActvity extends BaseActivity implements BaseListAdapter.ItemClickListener {
    private ActivitySearchBinding binding;
    private XRecyclerView recyclerView;
    private View errorView;
    private View emptyView;
    private BaseListAdapter adapter;
    private int role;
    /**
     * Filled by SearchActivityInjector. It must be set before shouldSkipSetContentView binds it
     * and before initViews calls setRole, or those steps throw a NullPointerException.
     */
    SearchViewModle searchViewModel;

    public static void start(Context context,int role) {
        Intent intent = new Intent(context, SearchActvity.class);
        // The "role" key must match the one read in initViews.
        intent.putExtra("role",role);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews reads the binding right after this call, so the binding must already be set by
        // shouldSkipSetContentView at this point.
        super.onCreate(savedInstanceState);
        initViews();
        initList();
        initSearchListener();
    }

    public void onBackClick(View v) {
        finish();
    }

    private void initSearchListener() {
        adapter.setListener(this);
        // The listener ignores actionId, so every editor action starts a search. Returning true
        // consumes the event after the results reload and the keyboard hides.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            searchViewModel.reload();
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            if(imm != null){
                imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            return true;
        });
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Every role except ROLE_SALER gets the buyer adapter. onItemClick splits on ROLE_BUYER
        // instead, so the two checks only agree when the role is one of those two.
        if(role != UserInfo.ROLE_SALER) {
            adapter = new OpportunityBuyerAdapter(this);
        }else {
            adapter = new OpportunitySalerAdapter(this,1000);
        }

        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, R.drawable.divider_horizontal_drawable, DensityUtils.dip2px(this, 10.0F)));
        recyclerView.setPullRefreshEnabled(false);
        // Without a network, the error layout is shown in place of the empty layout. This check
        // runs once at start-up and is not repeated later.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        recyclerView = binding.resultList;
        errorView = binding.netEmptyLayout;
        emptyView = binding.emptyLayout;
        // Defaults to 1 when the intent has no "role" extra.
        role = getIntent().getIntExtra("role",1);
        searchViewModel.setRole(role);
    }

    // the content view is set through data binding
    @Override
    protected boolean shouldSkipSetContentView() {
        // Returning true signals that the content view is already set. The view model must already
        // be injected so the layout binds a non-null instance.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        binding.setViewModel(searchViewModel);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position) {
        // Buyers open the supply screen for any item id. Other roles skip rows whose id is -1. The
        // long id is cast to int for both screens.
        if (role == UserInfo.ROLE_BUYER) {
            SupplyActivity.start(this, (int) adapter.getItemId(position));
        } else {
            if (adapter.getItemId(position) != -1) {
                OpportunityBuyerActivity.start(this, (int) adapter.getItemId(position));
            }
        }
    }
}
