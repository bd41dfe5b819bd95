/*
 * Lists the user's project cases four per page in a vertical list, loading them through
 * ProjectListPresenter, which answers with showProjects or showError. currentPage and loadingMore
 * are shared between the request side and the callbacks. onRefresh resets to page 1, onLoadMore
 * advances the page and raises the flag, and the callbacks use the flag to either append or
 * replace items and then lower it. presenter must be injected before onCreate, which binds the
 * views, attaches itself and starts the first load.
 */
package com.syvirio.mmzx.ui.profile.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model2.SupplyCaseInfo;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.SupplyCasesAdapter;
import com.syvirio.mmzx.ui.company.project.ProjectCaseActivity;
import com.syvirio.mmzx.ui.purchase.supply.cases.detail.CasesDetailActivity;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.ListDividerDecoration;
import com.syvirio.mmzx.util.NetworkUtils;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import timber.log.Timber;

import java.util.List;

/**
 * 我的项目列表
 * Project list
 */
public class ProjectListActivity extends BaseActivity implements SupplyCasesAdapter.OnCaseClickListener, ProjectListContract.View, XRecyclerView.LoadingListener {

    /**
     * Views found by ProjectListActivity_ViewBinding: the list, the layout shown when a refresh
     * returns nothing, and the layout shown when there is no network.
     */
    @BindView(R.id.xrecycle_empty)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.layout_data_empty)
    View mProductView;
    @BindView(R.id.layout_net_empty)
    View mNetView;

    /**
     * True from onLoadMore until its result or error arrives. It selects append over replace in
     * showProjects, and in showError it selects stepping the page back.
     */
    boolean loadingMore;
    private SupplyCasesAdapter adapter;
    /**
     * A page shorter than this counts as the last one: 3 items disable load-more, while 4 enable
     * it.
     */
    private static final int PAGE_SIZE = 4;
    private int currentPage = 1;

    /**
     * Set by ProjectListActivityInjector.injectPresenter; if it is still null when onCreate runs,
     * the attachView call throws a NullPointerException.
     */
    ProjectListPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_list;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ProjectListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setupRecyclerView, which uses the bound fields.
        ButterKnife.bind(this);
        // Attaching before setupRecyclerView issues the first request means the callbacks have a
        // view to call.
        presenter.attachView(this);
        setupToolbar();
        setupRecyclerView();
    }

    private void setupToolbar() {
        setTitleText(getString(R.string.mine_project));
        setLeftClickListener(v -> finish());
        setRightIcon(R.drawable.icon_small_add, v ->
                ProjectCaseActivity.start(this, true, null)
        );
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mXRecyclerView.setLayoutManager(layoutManager);
        adapter = new SupplyCasesAdapter();
        adapter.setOnCaseClickListener(this);
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.addItemDecoration(new ListDividerDecoration(this, R.drawable.divider_horizontal_drawable, DensityUtils.dpToPx(this, 10.0F)));

        // Clears both loading indicators before the first request starts.
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();

        // Load-more stays off until a full page arrives in showProjects.
        mXRecyclerView.setLoadingMoreEnabled(false);
        // When offline, no request is made and only the network-empty layout is shown.
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.loadProjects(currentPage, PAGE_SIZE);
        } else {
            mProductView.setVisibility(View.GONE);
            mNetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // a refresh replaces the list, even if an earlier load-more never completed
        loadingMore = false;
        // Page numbering starts at 1.
        currentPage = 1;
        presenter.loadProjects(currentPage, PAGE_SIZE);
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
        // The page is advanced before the request, and showError undoes this on failure: if page 2
        // fails, currentPage goes back to 1, so the next load-more asks for 2 again.
        currentPage++;
        presenter.loadProjects(currentPage, PAGE_SIZE);
    }

    @Override
    public void onCaseClick(SupplyCaseInfo caseInfo) {
        if (caseInfo != null) {
            CasesDetailActivity.start(this, caseInfo.getId(), true);
        }
    }

    @Override
    public void showProjects(List<SupplyCaseInfo> projects) {
        Timber.d("ProjectListActivity-2-" + projects, new Object[0]);
        // Both indicators are ended, because this callback cannot tell whether a refresh or a
        // load-more started the request.
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        // An empty or null page on a refresh clears the list and shows the empty layout; on a
        // load-more, the items already shown are left as they are.
        if (projects == null || projects.size() == 0) {
            if (!loadingMore) {
                mXRecyclerView.setLoadingMoreEnabled(false);
                adapter.clearCases();
                mProductView.setVisibility(View.VISIBLE);
                mNetView.setVisibility(View.GONE);
            }
            return;
        }

        if (loadingMore) {
            loadingMore = false;
            adapter.addCases(projects);
        } else {
            adapter.setCases(projects);
        }

        // Load-more is re-enabled on every full page, so it can come back after a refresh has
        // turned it off.
        if (projects.size() < PAGE_SIZE) {
            mXRecyclerView.setLoadingMoreEnabled(false);
        } else {
            mXRecyclerView.setLoadingMoreEnabled(true);
        }

        // Data is present, so neither overlay layout stays visible.
        mProductView.setVisibility(View.GONE);
        mNetView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        Timber.d("ProjectListActivity-3-" + msg, new Object[0]);
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
        // A failed refresh disables load-more; a failed load-more leaves it as it was.
        // A failed load-more also steps the page back so the next load-more asks for it again.
        if (!loadingMore) {
            mXRecyclerView.setLoadingMoreEnabled(false);
        } else {
            currentPage--;
            loadingMore = false;
        }
        // When there is no network, the server or error text is replaced with the net_error
        // string.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            msg = getString(R.string.net_error);
        }
        ToastUtil.showShortToast(msg, this);
    }
}
