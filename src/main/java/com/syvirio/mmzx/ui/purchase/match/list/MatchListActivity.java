/*
 * Shows the suppliers matched to one chance id in a paged, pull-to-refresh list. requestData and
 * onRefresh ask the injected presenter for page 1, onLoadMore asks for the next page, and the
 * presenter answers through showSuppliers or showError on the main thread. The shared
 * isLoadingMore flag tells those callbacks whether results replace or extend the adapter and
 * whether a failure rolls the page counter back. The presenter field must be set before onCreate,
 * which calls attachView on it.
 */
package com.syvirio.mmzx.ui.purchase.match.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model2.MatchSaleInfo;
import com.syvirio.mmzx.listener.OnMatchClickListener;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.MatchResultAdapter;
import com.syvirio.mmzx.ui.message.chat.ChatActivity;
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;
import com.syvirio.mmzx.util.AppUtils;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.NetworkUtils;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 智能匹配供应商列表
 */
public class MatchListActivity extends BaseActivity implements OnMatchClickListener,
    MatchListContract.View, XRecyclerView.LoadingListener {

  @BindView(R.id.xrecycle_empty)
  XRecyclerView mXRecyclerView;
  @BindView(R.id.layout_data_empty)
  View mProductView;
  @BindView(R.id.layout_net_empty)
  View mNetView;
  private Context context;
  private MatchResultAdapter adapter;
  /**
   * True while a load-more request is pending; it decides whether results are appended and whether
   * a failure decrements page.
   */
  private boolean isLoadingMore;
  /**
   * One-based page sent to the presenter: onLoadMore raises it, and a failed load-more lowers it
   * again.
   */
  private int page = 1;
  MatchListContract.Presenter presenter;
  /**
   * Last phone number that onPhoneClick copied to the clipboard.
   */
  private String linkUrl;
  /**
   * Read from the intent in requestData, or 0 if the extra is absent, then reused by onRefresh and
   * onLoadMore.
   */
  private int chanceId;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_match_list;
  }

  public static void start(Context context, int netWorkChanceId) {
    Intent intent = new Intent(context, MatchListActivity.class);
    // Same key that requestData reads back.
    intent.putExtra("CHANCE_ID", netWorkChanceId);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    // Binding must come before initRecyclerView and requestData, which use the bound views.
    ButterKnife.bind(this);

    // Attached before the first request so the presenter has a view to call back.
    presenter.attachView(this);
    initTitleBar();

    initRecyclerView();
    requestData();
  }

  private void initTitleBar() {
    setTitleText(getString(R.string.supplier_list));
    setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  private void requestData() {
    isLoadingMore = false;
    page = 1;
    chanceId = getIntent().getIntExtra("CHANCE_ID", 0);
    // When offline, no request is made and the network-empty view is shown in place of the
    // data-empty view.
    if (NetworkUtils.isNetworkAvailable(this)) {
      presenter.loadSuppliers(chanceId, page,7);
    } else {
      mProductView.setVisibility(View.GONE);
      mNetView.setVisibility(View.VISIBLE);
    }
  }

  private void initRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(context);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mXRecyclerView.setLayoutManager(manager);
    adapter = new MatchResultAdapter();
    adapter.setListener(this);
    mXRecyclerView.setAdapter(adapter);
    mXRecyclerView.setLoadingListener(this);
    // Clears any refreshing or loading-more state left on the list.
    mXRecyclerView.refreshComplete();
    mXRecyclerView.loadMoreComplete();
  }

  @Override
  public void onSellerClick(MatchSaleInfo info) {
    // The id string is parsed with Integer.valueOf, so a non-numeric id throws
    // NumberFormatException.
    SupplyActivity.start(this, Integer.valueOf(info.getId()));
  }

  @Override
  public void onPhoneClick(MatchSaleInfo info) {
    // Acts only when checkLogin() returns false, and then only for a non-empty phone.
    if (!checkLogin()) {
      if (!TextUtils.isEmpty(info.getPhone())) {
        linkUrl = info.getPhone();
        AppUtils.copyToClipboard(this, linkUrl);
      }
    }
  }

  @Override
  public void onMessageClick(MatchSaleInfo info) {
    if (!checkLogin()) {
      long idLong = ErrorUtils.parseLongId(info.getId());
      ChatActivity.start(this, idLong, info.getName());
    }
  }

  @Override
  public void showSuppliers(int pageIndex, List<MatchSaleInfo> pushData) {
    // Both indicators are stopped whichever kind of request finished.
    mXRecyclerView.refreshComplete();
    mXRecyclerView.loadMoreComplete();
    if (pushData != null && pushData.size() > 0) {
      if (isLoadingMore) {
        isLoadingMore = true;
        adapter.addResults(pushData);
      } else {
        adapter.setResults(pushData);
      }
      // The page size 7 passed to loadSuppliers is the threshold: 7 results keep load-more
      // enabled, while 3 results mean no further page and disable it.
      if (pushData.size() < 7) {
        mXRecyclerView.setLoadingMoreEnabled(false);
      } else {
        mXRecyclerView.setLoadingMoreEnabled(true);
      }
      mProductView.setVisibility(View.GONE);
      mNetView.setVisibility(View.GONE);
    } else if (!isLoadingMore) {
      mXRecyclerView.setLoadingMoreEnabled(false);
      mProductView.setVisibility(View.VISIBLE);
      mNetView.setVisibility(View.GONE);
    }
  }

  @Override
  public void showError(String msg) {
    mXRecyclerView.refreshComplete();
    mXRecyclerView.loadMoreComplete();
    // A failed first load or refresh shows the empty view; a failed load-more undoes its page++,
    // so page 3 failing resets page to 2 and the next scroll requests page 3 again.
    if (!isLoadingMore) {
      mXRecyclerView.setLoadingMoreEnabled(false);
      mProductView.setVisibility(View.VISIBLE);
    } else {
      page--;
    }
    // Offline failures replace the server message with the generic network error text.
    if (!NetworkUtils.isNetworkAvailable(this)) {
      msg = getString(R.string.net_error);
    }
    ToastUtil.showShortToast(msg, this);
  }

  @Override
  public void onRefresh() {
    // a refresh replaces the list instead of appending to it
    isLoadingMore = false;
    // Uses the chance id cached by requestData rather than reading the intent again.
    page = 1;
    presenter.loadSuppliers(chanceId, page,7);
  }

  @Override
  public void onLoadMore() {
    // Set before the request so showSuppliers appends instead of replacing.
    isLoadingMore = true;
    page++;
    presenter.loadSuppliers(chanceId, page,7);
  }
}
