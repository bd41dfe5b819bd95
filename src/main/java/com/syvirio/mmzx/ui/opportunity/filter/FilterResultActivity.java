/*
 * Shows a paged list of opportunities for one category, optionally narrowed to a city, with
 * pull-to-refresh, load-more and a detail screen on tap. The role from the start intent picks the
 * adapter and, through the presenter, the list: sellers get buyer requirements and other roles get
 * sales offers. Each request goes through presenter.loadList with the page field, page size 20,
 * the category and the city. A page comes back to showBuyers or showSales and ends in handleData,
 * and a failure goes to the matching error callback. Refresh, load-more and the city picker each
 * reset or advance page before asking.
 */
package com.syvirio.mmzx.ui.opportunity.filter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model.RequirementEntity;
import com.syvirio.mmzx.data.model.SalesRecord;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.BaseListAdapter;
import com.syvirio.mmzx.ui.adapter.OpportunityBuyerAdapter;
import com.syvirio.mmzx.ui.adapter.OpportunitySalerAdapter;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.ui.opportunity.category.CategoryActivity;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.NetworkUtils;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import timber.log.Timber;

import java.util.List;

import javax.inject.Inject;

public class FilterResultActivity extends BaseActivity implements BaseListAdapter.ItemClickListener, FilterResultContract.FilterResultView, XRecyclerView.LoadingListener {

    @BindView(R.id.xrecycle_empty)
    XRecyclerView mRecyclerView;

    @BindView(R.id.layout_net_empty)
    View mNetView;

    @BindView(R.id.layout_data_empty)
    View mEmptyView;

    @Inject
    FilterResultPresenterImpl presenter;

    private BaseListAdapter adapter;

    private int categoryId;
    private String categoryName;

    /**
     * Title label for the city filter; it starts as 全国, then holds the picked city name, or is
     * empty when none came back.
     */
    private String area;

    private int categoryPid;

    /**
     * 当前页码
     */
    private int page = 1;
    /**
     * Stays 0 until a city is picked, so early requests send "0" as the city.
     */
    private int cityId;

    /**
     * Extra keys must match those read in initData, including the CATEGOY_ID spelling.
     * FLAG_ACTIVITY_NEW_TASK lets the call work from a non-Activity context.
     */
    public static void start(Context context, int categoryId, String categoryName, int role, int categoryPid) {
        Intent starter = new Intent(context, FilterResultActivity.class);
        starter.putExtra("CATEGOY_ID", categoryId);
        starter.putExtra("CATEGORY_NAME", categoryName);
        starter.putExtra("role", role);
        starter.putExtra("CATEGORY_PID", categoryPid);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_result;
    }

    private int role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding comes first because the offline branch of initData toggles the bound layouts.
        // The presenter is attached before any request so its callbacks have a view. initView and
        // initRecyclerView read categoryName, area and role, which initData sets.
        ButterKnife.bind(this);

        presenter.attach(this);

        initData();

        initView();

        initRecyclerView();
    }

    private void initRecyclerView() {
        if (role != UserInfo.ROLE_SALER) {
            adapter = new OpportunityBuyerAdapter(this);
        } else {
            adapter = new OpportunitySalerAdapter(this, 1000);
        }
        adapter.setListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // Leaves a list_item_padding gap below every row and none on the other sides.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.list_item_padding));
            }
        });
        mRecyclerView.setLoadingListener(this);
    }

    private void initData() {
        categoryId = getIntent().getIntExtra("CATEGOY_ID", 0);
        categoryName = getIntent().getStringExtra("CATEGORY_NAME");
        categoryPid = getIntent().getIntExtra("CATEGORY_PID", 0);
        // Missing extras give 0 for both ids and 2 for role.
        role = getIntent().getIntExtra("role", 2);
        area = "全国";
        Timber.d("initData-" + categoryId + "-" + categoryName + "-" + role + "-" + categoryPid);
        // Offline, no request is made and the network layout replaces the empty-data one; a later
        // refresh or city pick still calls loadList.
        if (NetworkUtils.isNetworkAvailable(this)) {
            presenter.loadList(role, page,
                    20,
                    String.valueOf(categoryId),
                    "" + cityId,
                    categoryName, categoryPid
            );
        } else {
            mEmptyView.setVisibility(View.GONE);
            mNetView.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        setTitleText(categoryName);
        setLeftClickListener(view -> {
            finish();
        });

        // Opens the city picker with request code 1000, the code onActivityResult checks.
        setRightTextWithIcon(area, R.drawable.ic_location, view -> {
            CategoryActivity.startForResult(FilterResultActivity.this,
                    1000);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent for request 1000 triggers a reload.
        if (data != null && requestCode == 1000) {
            Timber.d("initData-onActivityResult-" + data);
            area = data.getStringExtra("CITY_NAME");
            cityId = data.getIntExtra("CITY_ID", 0);
            // An empty or missing name clears area but the title still shows 全国; cityId takes
            // CITY_ID, 0 when absent.
            if (TextUtils.isEmpty(area)) {
                area = "";
                rightTitleView.setText("全国");
            } else {
                rightTitleView.setText(area);
            }
            page = 1;
            presenter.loadList(role, page,
                    20,
                    String.valueOf(categoryId),
                    ("" + cityId),
                    categoryName, categoryPid
            );
        }
    }

    /**
     * Picks the load-more path (page above 1) or the first-page path from the page number in the
     * response, not from the page field.
     */
    private void handleData(PagedResult<?> data) {
        int total = data.getTotal();
        int currPage = data.getPage();
        List<?> list = data.getList();
        if (currPage > 1) {
            adapter.addItems(list, false);
            mRecyclerView.loadMoreComplete();
        } else {
            adapter.addItems(list, true);
            mRecyclerView.refreshComplete();
            // A load-more still pending was cancelled by this request; its footer is done too.
            mRecyclerView.loadMoreComplete();
            // Only a first-page result decides whether the empty layout shows.
            if (list.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }
        }
        // No-more is set only after a later page. With total 45, page 3 bringing the item count to
        // 45 stops further loading, and so does an empty later page. A first page never sets it,
        // even when it holds every item.
        if ((adapter.getItemCount() >= total || list.size() == 0) && currPage > 1) {
            mRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void showBuyers(PagedResult<RequirementEntity> buyersProducts) {
        handleData(buyersProducts);
    }

    @Override
    public void showBuyersError(String msg) {
        // Both completion calls are made because the failed request may have been a refresh or a
        // load-more. The page count goes back to the pages shown, so the next load-more asks for
        // the failed page again.
        page = adapter.getPage();
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
        ToastUtil.showShortToast(msg, this);

    }

    @Override
    public void showSales(PagedResult<SalesRecord.SalesInfo> salesProducts) {
        handleData(salesProducts);
    }

    @Override
    public void showSalesError(String msg) {
        page = adapter.getPage();
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
        ToastUtil.showShortToast(msg, this);
    }

    @Override
    public void onRefresh() {
        // The response's page of 1 is what sends the result down the first-page path in
        // handleData.
        page = 1;
        presenter.loadList(
                role, page,
                20,
                String.valueOf(categoryId),
                ("" + cityId),
                categoryName, categoryPid
        );
    }

    private boolean loadingMore;

    @Override
    public void onLoadMore() {
        loadingMore = true;
        // page advances before the request; a failure sets it back from the adapter in the error
        // callbacks.
        page++;
        presenter.loadList(role, page,
                20,
                String.valueOf(categoryId),
                ("" + cityId),
                categoryName, categoryPid
        );
    }

    @Override
    public void onItemClick(int position) {
        // A null item is ignored. The cast follows the same role test as loadList: other roles
        // were sent sales offers and open SupplyActivity, while sellers were sent buyer
        // requirements and open OpportunityBuyerActivity.
        Object item = adapter.getItem(position);
        if (item != null) {
            if (role != UserInfo.ROLE_SALER) {
                SupplyActivity.start(this, ErrorUtils.encodeId(((SalesRecord.SalesInfo) item).getId()));
            } else {
                OpportunityBuyerActivity.start(this, ErrorUtils.encodeId(((RequirementEntity) item).getId()));
            }
        }
    }
}
