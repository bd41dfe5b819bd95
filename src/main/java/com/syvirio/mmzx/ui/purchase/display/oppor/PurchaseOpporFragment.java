/*
 * Shows a paged list of purchase opportunities for the host activity's saleId, four rows per
 * request. The view is built once and asks the presenter for page 1, and answers come back through
 * showOpporList or showError. Refresh resets page to 1. Load-more raises page and sets
 * isLoadingMore so the answer is treated as a further page, and a failed load-more rolls page
 * back.
 */
package com.syvirio.mmzx.ui.purchase.display.oppor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.PurchaseOpportunity;
import com.syvirio.mmzx.data.model.RequirementEntity;
import com.syvirio.mmzx.ui.BaseFragment;
import com.syvirio.mmzx.ui.adapter.OpportunitySalerAdapter;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.ui.purchase.display.PurchaseDisplayActivity;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.ListDividerDecoration;
import com.syvirio.mmzx.util.NetworkUtils;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import java.util.List;

public class PurchaseOpporFragment extends BaseFragment implements PurchaseOpporContract.View, XRecyclerView.LoadingListener {
    /**
     * Set by PurchaseOpporFragmentInjector, and it must be set before onCreateView calls
     * attachView on it.
     */
    PurchaseOpporPresenter presenter;

    @BindView(R.id.xrecycle_empty)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.layout_data_empty)
    View mProductView;
    @BindView(R.id.layout_net_empty)
    View mNetView;
    private View cachedRootView;// 缓存Fragment view

    private OpportunitySalerAdapter adapter;
    private PurchaseDisplayActivity displayActivity;

    private int page = 1;
    /**
     * True only from onLoadMore until its answer arrives; both callbacks read it to tell a further
     * page from a first load or refresh, then clear it.
     */
    private boolean isLoadingMore;
    boolean isFirstCreate = true;

    public static PurchaseOpporFragment newInstance() {
        return new PurchaseOpporFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_empty_recycle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built and bound, and the first load is started, only once. Later calls
        // return cachedRootView, so the adapter rows and the page number are kept when the
        // view is created again.
        if (isFirstCreate) {
            isFirstCreate = false;
            cachedRootView = super.onCreateView(inflater, container, savedInstanceState);
            // Binding comes before initViews because initViews configures the bound views, and
            // attachView comes before it because initViews may send the first request.
            ButterKnife.bind(this, cachedRootView);
            presenter.attachView(this);
            initViews();
        }
        return cachedRootView;
    }

    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mXRecyclerView.setLayoutManager(manager);
        mXRecyclerView.setHasFixedSize(true);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();

        adapter = new OpportunitySalerAdapter(getActivity(), 1001);
        // Opens OpportunityBuyerActivity with the clicked row's item id, narrowed from long to
        // int.
        adapter.setListener(position -> {
            OpportunityBuyerActivity.start(getActivity(), (int) adapter.getItemId(position));
        });
        mXRecyclerView.setAdapter(adapter);

        //分割线
        ListDividerDecoration decoration = new ListDividerDecoration(activity, R.drawable
                .divider_horizontal_drawable, DensityUtils.dp2px(activity, 10.0F));
        mXRecyclerView.addDivider(decoration);

        // The host must be a PurchaseDisplayActivity or this cast throws ClassCastException; its
        // saleId is read again on every request.
        displayActivity = (PurchaseDisplayActivity) getActivity();
        if (NetworkUtils.isNetworkAvailable(getActivity())) {//检查网络是否可用，若可用则加载数据
            presenter.loadPurchaseOppor(displayActivity.saleId, page, 4);
        } else {
            // Without a network no request is sent, and only the no-network view shows.
            mProductView.setVisibility(View.GONE);
            mNetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOpporList(PurchaseOpportunity oppor) {
        List<RequirementEntity> list = oppor.getList();
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        // An empty page turns load-more off. After a first load or refresh it shows the empty-data
        // view; after a load-more the rows already shown stay.
        if (list == null || list.size() == 0) {
            mXRecyclerView.setLoadingMoreEnabled(false);
            if (!isLoadingMore) {
                mProductView.setVisibility(View.VISIBLE);
                mNetView.setVisibility(View.GONE);
            }
            isLoadingMore = false;
        } else {
            // addItems gets true for a first page or a refresh and false for a load-more page.
            if (isLoadingMore) {
                isLoadingMore = false;
                adapter.addItems(list, false);
            } else {
                adapter.addItems(list, true);
            }
            // With page size 4, a list of 4 keeps load-more on, while a list of 3 turns it off as
            // the last page.
            if (list.size() < 4) {
                mXRecyclerView.setLoadingMoreEnabled(false);
            } else {
                mXRecyclerView.setLoadingMoreEnabled(true);
            }
            mProductView.setVisibility(View.GONE);
            mNetView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes any pending request and clears the presenter's view, so no answer reaches the
        // destroyed view.
        presenter.onComplete();
    }

    @Override
    public void showError(String msg) {
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        // A failed load-more steps page back. If page 3 fails, page returns to 2 and the next
        // onLoadMore asks for page 3 again.
        if (!isLoadingMore) {
            mXRecyclerView.setLoadingMoreEnabled(false);
            mProductView.setVisibility(View.VISIBLE);
        } else {
            isLoadingMore = false;
            --page;
        }

        // Without a network, the generic network error string replaces the presenter's message.
        ToastUtil.showShortToast(NetworkUtils.isNetworkAvailable(getActivity()) ? msg : getString(R.string.net_error), activity);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadPurchaseOppor(displayActivity.saleId, page, 4);
    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        ++page;
        presenter.loadPurchaseOppor(displayActivity.saleId, page, 4);
    }
}
