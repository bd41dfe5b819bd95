/*
 * Lists a supplier's cases in a pull-to-refresh list that loads more four at a time, using the
 * sale id from the host SupplyActivity. The view is built only once; on that first build the
 * fragment attaches itself to the injected presenter and, if the device is online, requests page
 * 1. The presenter answers through showList or showError. Those two share page and isLoadingMore
 * with onRefresh and onLoadMore, which decides whether a result replaces or extends the list.
 * onDestroy detaches the fragment from the presenter.
 */
package com.syvirio.mmzx.ui.purchase.supply.cases;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model2.SupplyCaseInfo;
import com.syvirio.mmzx.ui.BaseFragment;
import com.syvirio.mmzx.ui.adapter.SupplyCasesAdapter;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;
import com.syvirio.mmzx.ui.purchase.supply.cases.detail.CasesDetailActivity;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.ListDividerDecoration;
import com.syvirio.mmzx.util.NetworkUtils;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import java.util.List;

public class SupplyCasesFragment extends BaseFragment implements SupplyCasesAdapter.OnCaseClickListener,
    SupplyCasesContract.View, XRecyclerView.LoadingListener{

  SupplyCasesPresenter presenter;

  @BindView(R.id.xrecycle_empty)
  XRecyclerView mXRecyclerView;
  @BindView(R.id.layout_project_empty)
  View mProductView;
  @BindView(R.id.layout_net_empty)
  View mNetView;

  private View rootView;
  private SupplyActivity supplyActivity;
  private SupplyCasesAdapter adapter;
  /**
   * A 1-based page number, sent as the recordIndex argument of loadProducts.
   */
  private int page = 1;
  boolean isLoadingMore;
  /**
   * Set to false after the first onCreateView, so later calls return the cached rootView without
   * binding or loading again.
   */
  boolean needInit = true;

  public static SupplyCasesFragment newInstance() {
    return new SupplyCasesFragment();
  }

  @Override protected int getLayoutId() {
    return R.layout.layout_empty_recycle;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (needInit){
      needInit =false;
      rootView = super.onCreateView(inflater, container, savedInstanceState);
      ButterKnife.bind(this,rootView);
      presenter.attachView(this);
      initRecyclerView();
    }
    return rootView;
  }

  private void initRecyclerView() {
    LinearLayoutManager mLayoutMgr = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    mXRecyclerView.setLayoutManager(mLayoutMgr);
    mXRecyclerView.setHasFixedSize(true);
    mXRecyclerView.setLoadingListener(this);
    mXRecyclerView.refreshComplete();
    mXRecyclerView.loadMoreComplete();
    adapter = new SupplyCasesAdapter();
    adapter.setOnCaseClickListener(this);
    mXRecyclerView.setAdapter(adapter);
    int padding = DensityUtils.dp2px(activity,10f);
    mXRecyclerView.addItemDecoration(new ListDividerDecoration(activity,R.drawable.divider_horizontal_drawable,padding));

    // Throws ClassCastException unless the host activity is SupplyActivity.
    supplyActivity = (SupplyActivity) getActivity();
    if (NetworkUtils.isConnected(getContext())) {
      presenter.loadProducts(supplyActivity.saleId,page,4);
    } else {
      // Offline at start: the no-network layout replaces the empty-list layout, and no request is
      // made.
      mProductView.setVisibility(View.GONE);
      mNetView.setVisibility(View.VISIBLE);
    }
  }

  @Override public void showList(List<SupplyCaseInfo> cases) {
    mXRecyclerView.refreshComplete();
    mXRecyclerView.loadMoreComplete();
    if (cases == null || cases.size() ==0){
      // An empty load-more page leaves the current list and layouts unchanged; only an empty first
      // page shows the empty layout.
      if (!isLoadingMore){
        mXRecyclerView.setLoadingMoreEnabled(false);
        mProductView.setVisibility(View.VISIBLE);
        mNetView.setVisibility(View.GONE);
      }
    }else {
      if (isLoadingMore){
        isLoadingMore =false;
        adapter.addCases(cases);
      }else {
        adapter.setCases(cases);
      }
      // A page shorter than the size of 4 counts as the last one. With 3 items load-more turns
      // off, with 4 it stays on, and if that page really was the end, the next load returns empty.
      if(cases.size() < 4){
        mXRecyclerView.setLoadingMoreEnabled(false);
      }else {
        mXRecyclerView.setLoadingMoreEnabled(true);
      }
      mProductView.setVisibility(View.GONE);
      mNetView.setVisibility(View.GONE);
    }
  }


  @Override public void showError(String error) {
    mXRecyclerView.refreshComplete();
    mXRecyclerView.loadMoreComplete();
    if (!isLoadingMore){
      mXRecyclerView.setLoadingMoreEnabled(false);
    } else {
      // This undoes the increment from onLoadMore, so the next attempt asks for the same page
      // again: a failed page 2 sets page back to 1, and the next load-more requests page 2 again.
      page--;
    }
    // When the device is offline, the generic network-error string replaces the presenter's
    // message.
    ToastUtil.showShortToast(!NetworkUtils.isConnected(getActivity()) ? getString(R.string.net_error) : error,activity);
  }

  @Override
  public void onRefresh() {
    // isLoadingMore is cleared here, so showList replaces the list instead of appending.
    isLoadingMore = false;
    page = 1;
    presenter.loadProducts(supplyActivity.saleId,page,4);
  }

  @Override
  public void onLoadMore() {
    isLoadingMore =true;
    // The first load-more turns page 1 into page 2.
    page++;
    presenter.loadProducts(supplyActivity.saleId,page,4);
  }

  @Override
  public void onCaseClick(SupplyCaseInfo supplyCaseInfo) {
    if (supplyCaseInfo != null){
      CasesDetailActivity.start(activity,supplyCaseInfo.getId(),false);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenter.onComplete();
  }
}
