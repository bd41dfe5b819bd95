/*
 * Shows the user's balance records as a paged list that supports pull-to-refresh and load-more.
 * YueRecordInjector must set the presenter before onCreate, because onCreate attaches this view to
 * it. Each request asks for 10 records. A page's result comes back through showRecords or
 * showError. The loadingMore flag tells those callbacks whether to append to the list or replace
 * it. Load-more is enabled only after a full page of 10 arrives. With no network at start, no
 * request is made and the network-empty view is shown.
 */
package com.syvirio.mmzx.ui.user.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.YueRecordEntity;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.YueRecordAdapter;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.ListDividerDecoration;
import com.syvirio.mmzx.util.NetworkUtils;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 余额记录
 */
public class YueRecordActivity extends BaseActivity implements YueRecordContract.View, XRecyclerView.LoadingListener {
    /**
     * One-based index of the page last requested. onRefresh resets it to 1, onLoadMore increments
     * it, and a failed load-more steps it back.
     */
    private int page = 1;

    /**
     * Package-private so that YueRecordInjector can assign it, which must happen before onCreate.
     */
    YueRecordPresenter presenter;

    private YueRecordAdapter adapter;
    @BindView(R.id.xrecycle_empty)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.layout_data_empty)
    View mProductView;
    @BindView(R.id.layout_net_empty)
    View mNetView;
    /**
     * True while a load-more request is pending. showRecords reads it to append instead of
     * replace, and showError reads it to roll back the page.
     */
    boolean loadingMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_yue;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, YueRecordActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        presenter.attachView(this);
        initToolbar();
        initRecyclerView();
    }

    /**
     * Load-more starts disabled and only showRecords turns it on. The first page is requested only
     * when the network is available.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mXRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new YueRecordAdapter();
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.addItemDecoration(new ListDividerDecoration(this, R.drawable.divider_horizontal_drawable, DensityUtils.dp2px(this, 10.0F)));
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        mXRecyclerView.setLoadingMoreEnabled(false);
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.loadRecords(page, 10);
        } else {
            // Offline at start: no request is sent, so the data-empty view is hidden and the
            // network-empty view stands in for the list.
            mProductView.setVisibility(View.GONE);
            mNetView.setVisibility(View.VISIBLE);
        }
    }
    private void initToolbar() {
        setTitleText(getString(R.string.yue_record));
        setLeftClickListener(view -> finish());
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 and clears loadingMore, so the result replaces the adapter
        // contents instead of appending to them.
        page = 1;
        loadingMore = false;
        presenter.loadRecords(page, 10);
    }

    @Override
    public void onLoadMore() {
        // Set before the request so that the response appends. After a refresh, the first
        // load-more asks for page 2.
        loadingMore = true;
        page++;
        presenter.loadRecords(page, 10);
    }

    @Override
    public void showRecords(List<YueRecordEntity> list) {
        timber.log.Timber.d("yueRecordSuccess-2-" + list, new Object[0]);
        // Both loading states end on every response, whichever kind of request was pending.
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        if (list == null || list.size() == 0) {
            // An empty load-more page changes nothing shown. Only an empty first page or refresh
            // shows the data-empty view.
            if (!loadingMore) {
                mXRecyclerView.setLoadingMoreEnabled(false);
                mProductView.setVisibility(View.VISIBLE);
                mNetView.setVisibility(View.GONE);
            }
        } else {
            if (loadingMore) {
                loadingMore = false;
                adapter.addYueRecords(list);
            } else {
                adapter.setYueRecords(list);
            }
            // A page shorter than the page size of 10 is taken as the last one. For example, 7
            // records disable load-more, while 10 records keep it enabled.
            if (list.size() < 10) {
                mXRecyclerView.setLoadingMoreEnabled(false);
            } else {
                mXRecyclerView.setLoadingMoreEnabled(true);
            }
            mProductView.setVisibility(View.GONE);
            mNetView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String msg) {
        timber.log.Timber.d("yueRecordFailed-3-" + msg, new Object[0]);
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        // A failed load-more leaves load-more in its current state and steps the page back.
        if (loadingMore) {
            page--;
        } else {
            mXRecyclerView.setLoadingMoreEnabled(false);
        }
        // When offline, the network-error string replaces the message from the presenter before it
        // is toasted.
        msg = NetworkUtils.isNetworkAvailable(this) ? msg : getString(R.string.net_error);
        ToastUtil.showShortToast(msg, this);
    }
}
