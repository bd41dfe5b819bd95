/*
 * Shows a paged list of matches whose kind depends on the host activity: a SalesMainActivity host
 * gets opportunities through PurchaserMatchAdapter, and any other host gets users through
 * SupplierMatchAdapter. The injected presenter does the loading and calls back showUsers,
 * showOpportunities or showError. The fragment keeps the page counters and decides whether a
 * result replaces or extends the list. The view attaches to the presenter before the first load,
 * and onDestroyView calls presenter.onComplete.
 */
package com.syvirio.mmzx.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.MatchedSale;
import com.syvirio.mmzx.data.model.OpportunityItem;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.ui.BaseFragment;
import com.syvirio.mmzx.ui.SalesMainActivity;
import com.syvirio.mmzx.ui.adapter.BaseListAdapter;
import com.syvirio.mmzx.ui.adapter.PurchaserMatchAdapter;
import com.syvirio.mmzx.ui.adapter.SupplierMatchAdapter;
import com.syvirio.mmzx.ui.message.nearby.NearbyContract;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.mmzx.viewmodel.ViewModelFactory;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * The matching tab of the main screen. A buyer sees the suppliers matched to his purchases
 * (My/matchesRole2, opening the supplier's page); a seller sees the purchases matched to him
 * (MyRole2/matchesPublish1, opening the purchase). Pages of PAGE_SIZE; pull to refresh, scroll
 * to the end for the next page.
 */
public class NearbyFragment extends BaseFragment implements NearbyContract.NearbyView,
        XRecyclerView.LoadingListener {
    private static final int PAGE_SIZE = 10;

    ViewModelFactory viewModelFactory;

    NearbyContract.NearbyPresenter presenter;

    private XRecyclerView recyclerView;
    private BaseListAdapter adapter;
    /**
     * Fixed once per view from the host activity; both the adapter choice and load follow it.
     */
    private boolean isSeller;
    private int page = 1;
    /**
     * Page count held before a refresh reset page to 1, and put back if that refresh fails.
     */
    private int pageBeforeRefresh = 1;
    /**
     * True from onLoadMore until its result or error arrives; tells showPage whether to append or
     * replace, and showError which counter to roll back.
     */
    private boolean isLoadingMore;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isSeller = getActivity() instanceof SalesMainActivity;
        recyclerView = (XRecyclerView) view.findViewById(R.id.recycler_nearby);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setLoadingListener(this);
        adapter = isSeller ? new PurchaserMatchAdapter(getActivity()) : new SupplierMatchAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(view.findViewById(R.id.tv_nearby_empty));

        // Attached before load so the presenter has a view to report the first page to.
        presenter.attachView(this);
        load();
    }

    /**
     * Always asks for the page held in the field, so callers set page before calling it.
     */
    private void load() {
        if (isSeller) {
            presenter.loadOpportunities(page, PAGE_SIZE);
        } else {
            presenter.loadUsers(page, PAGE_SIZE);
        }
    }

    @Override
    public void showUsers(PagedResult<MatchedSale> users) {
        showPage(users.getList());
    }

    @Override
    public void showOpportunities(PagedResult<OpportunityItem> opportunities) {
        showPage(opportunities.getList());
    }

    /**
     * A refresh replaces the rows, a further page is appended; a page shorter than PAGE_SIZE is
     * the last one.
     */
    private void showPage(List<?> list) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        adapter.addItems(list, !isLoadingMore);
        isLoadingMore = false;
        // Example: 7 rows with PAGE_SIZE 10 turn load-more off; a full page of 10 leaves it on,
        // and if nothing follows, the next page comes back short and turns it off.
        recyclerView.setLoadingMoreEnabled(list.size() >= PAGE_SIZE);
    }

    @Override
    public void showError(String msg) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // A failed further page is asked for again on the next scroll.
        // A failed refresh keeps counting from the pages already shown.
        if (isLoadingMore) {
            isLoadingMore = false;
            // Example: at page 2 a scroll moves to page 3; if that fails, page returns to 2.
            page--;
        } else {
            // Example: with 3 pages shown, a refresh sets page to 1; if it fails, page is 3 again
            // and the next scroll asks for 4.
            page = pageBeforeRefresh;
        }
        ToastUtil.showShortToast(msg, getActivity());
    }

    @Override
    public void onRefresh() {
        // Saved so showError can undo the reset to page 1.
        pageBeforeRefresh = page;
        page = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        ++page;
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the presenter's work for this view; onViewCreated attaches the view again if it is
        // recreated.
        presenter.onComplete();
    }
}
