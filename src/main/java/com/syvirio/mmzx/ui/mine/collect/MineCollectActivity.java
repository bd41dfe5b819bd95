/*
 * Shows the user's favourites in a pull-to-refresh list that loads pages of 4 through
 * CollectPresenterImpl, and lets the user open or remove each entry. mPage and mLoadingMore track
 * paging: showList either replaces or appends the adapter's items, and showLoadError rolls back a
 * failed next-page request. A removal is sent to the presenter while the item waits in
 * mPendingItems until showDeleteSuccess takes it out of the adapter. layout_data_empty shows when
 * there are no favourites, and layout_net_empty when there is no network at start.
 */
package com.syvirio.mmzx.ui.mine.collect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.CollectInfoEntity;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.CollectAdapter;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.util.ListDividerDecoration;
import com.syvirio.mmzx.util.NetworkUtils;
import com.syvirio.mmzx.util.SharedPrefsUtil;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 我的收藏
 */
public class MineCollectActivity extends BaseActivity implements CollectAdapter.CollectItemListener, CollectContract.CollectView, XRecyclerView.LoadingListener {

    @BindView(R.id.xrecycle_empty)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.layout_data_empty)
    View mDataView;
    @BindView(R.id.layout_net_empty)
    View mNetView;
    @BindView(R.id.ll_collect_root)
    LinearLayout mLlRoot;
    /**
     * Package-visible so CollectInjector can assign it. It must be set before onCreate runs,
     * because onCreate calls setView on it.
     */
    CollectPresenterImpl mPresenter;

    private Snackbar mSnackbar;

    private CollectAdapter mAdapter;
    /**
     * True while a next-page request is outstanding. showList and showLoadError read it to choose
     * between appending and replacing, and reset it.
     */
    boolean mLoadingMore;

    /**
     * The items whose removal was requested, by id. showDeleteSuccess takes each out of the adapter
     * once the server confirms.
     */
    private final java.util.Map<Integer, CollectInfoEntity> mPendingItems = new java.util.HashMap<>();
    /**
     * 1-based number of the last page requested.
     */
    private int mPage = 1;
    private String mLongitude;
    private String mLatitude;

    public static void start(Context context) {
        Intent intent = new Intent(context, MineCollectActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because initRecyclerView and the view callbacks use the bound views.
        ButterKnife.bind(this);
        mPresenter.setView(this);
        initToolbar();
        // Must come before initRecyclerView, whose first request sends mLongitude and mLatitude.
        loadLocation();
        initRecyclerView();
    }

    private void loadLocation() {
        // A missing stored coordinate falls back to "0".
        mLongitude = SharedPrefsUtil.getString2(this, "longitude", "0");
        mLatitude = SharedPrefsUtil.getString2(this, "latitude", "0");
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mXRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new CollectAdapter();
        mAdapter.setListener(this);
        mXRecyclerView.setAdapter(mAdapter);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.addItemDecoration(new ListDividerDecoration(this, R.drawable.divider_horizontal_drawable_8dp, 0));
        // Resets both loading indicators and keeps load-more off until the first page shows
        // whether more items exist.
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        mXRecyclerView.setLoadingMoreEnabled(false);
        // With no network no request is sent, and the no-network view replaces the empty-data
        // view.
        if (NetworkUtils.isNetworkAvailable(this)) {
            mPresenter.loadCollectList(mLongitude, mLatitude, mPage, 4);
        } else {
            mDataView.setVisibility(View.GONE);
            mNetView.setVisibility(View.VISIBLE);
        }

    }

    private void initToolbar() {
        setTitleText(getString(R.string.personal_my_favorite));
        setLeftClickListener(v -> finish());

    }

    @Override
    public void onRefresh() {
        // Goes back to page 1 so the first page replaces the adapter's items.
        mPage = 1;
        mPresenter.loadCollectList(mLongitude, mLatitude, mPage, 4);
    }

    @Override
    public void onLoadMore() {
        mLoadingMore = true;
        // Advanced before the request; showLoadError undoes it on failure.
        mPage++;
        mPresenter.loadCollectList(mLongitude, mLatitude, mPage, 4);
    }

    @Override
    public void showLoadError(String e) {
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        // A failed first page or refresh turns load-more off. A failed next page instead steps
        // mPage back, for example from 3 to 2, so the next load-more asks for the same page again.
        if (!mLoadingMore) {
            mXRecyclerView.setLoadingMoreEnabled(false);
        } else {
            mLoadingMore = false;
            mPage--;
        }
        // With a network the presenter's message is shown; without one, the generic network-error
        // string is shown.
        ToastUtil.showShortToast(NetworkUtils.isNetworkAvailable(this) ? e : getString(R.string.net_error), this);

    }

    @Override
    public void showDeleteError(String e) {
        ToastUtil.showShortToast(e, this);
    }

    @Override
    public void showList(List<CollectInfoEntity> list) {
        timber.log.Timber.d("MineCollectActivity-2-" + list, new Object[0]);
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        // Three cases: a non-empty page is shown, an empty first page shows the empty view, and an
        // empty next page just ends paging.
        if (list != null && list.size() != 0) {
            if (mLoadingMore) {
                mLoadingMore = false;
                mAdapter.addItems(list);
            } else {
                mAdapter.setItems(list);
            }

            // A page shorter than the page size of 4 is taken as the last one: 3 items turn
            // load-more off, while 4 keep it on.
            if (list.size() < 4) {
                mXRecyclerView.setLoadingMoreEnabled(false);
            } else {
                mXRecyclerView.setLoadingMoreEnabled(true);
            }
            mDataView.setVisibility(View.GONE);
            mNetView.setVisibility(View.GONE);

        } else if (!mLoadingMore) {
            mAdapter.clearItems();
            mXRecyclerView.setLoadingMoreEnabled(false);
            mDataView.setVisibility(View.VISIBLE);
            mNetView.setVisibility(View.GONE);

        } else {
            mLoadingMore = false;
            mXRecyclerView.setLoadingMoreEnabled(false);
        }
    }


    @Override
    public void showDeleteSuccess(int id) {
        if (mAdapter != null) {
            // Takes the item that onItemCancel recorded for this id out of the map and out of the
            // adapter.
            mAdapter.removeItem(mPendingItems.remove(id));
            // Removing the last item shows the empty-data view.
            if (mAdapter.items != null && mAdapter.items.size() == 0) {
                mDataView.setVisibility(View.VISIBLE);
            }
            showDeleteSnackbar();
        }
    }

    private void showDeleteSnackbar() {
        // Built once and reused for every removal.
        if (mSnackbar == null) {
            mSnackbar = Snackbar.make(mLlRoot, R.string.collect_delete_success, Snackbar.LENGTH_SHORT)
                    .setActionTextColor(getResources().getColor(R.color.color_ffffff));
            View layout = mSnackbar.getView();
            layout.setBackgroundColor(getResources().getColor(R.color.color_323232));
        }

        // Removals confirmed while the bar is still on screen don't show it again.
        if (mSnackbar.isShown()) {
            return;
        }
        mSnackbar.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests and detaches this view, so no presenter callback reaches
        // the destroyed activity.
        mPresenter.onComplete();
        if (mSnackbar != null) {
            mSnackbar.dismiss();
        }
    }


    @Override
    public void onItemClick(CollectInfoEntity item) {

        OpportunityBuyerActivity.start(this, item.getOpporId());
    }

    @Override
    public void onItemCancel(CollectInfoEntity item) {
        mPresenter.deleteCollect(item.getOpporId());
        // Keyed by opportunity id, the same id that deleteCollect reports back; a second cancel
        // for the same id replaces the entry.
        mPendingItems.put(item.getOpporId(), item);
    }
}
