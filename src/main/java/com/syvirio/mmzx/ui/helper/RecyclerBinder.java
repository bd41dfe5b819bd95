/*
 * Connects an XRecyclerView to paged data. setLoadingListeners forwards pull-to-refresh and
 * load-more gestures to optional callbacks. bindPagedData pushes a Resource of PagedResult into
 * the view's adapter, ends the matching loading indicator, and switches load-more on or off. The
 * adapter must be a BaseListAdapter, otherwise a RuntimeException is thrown.
 */
package com.syvirio.mmzx.ui.helper;

import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.ui.adapter.BaseListAdapter;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import java.util.List;

public class RecyclerBinder {

    public interface OnRefreshListener {

        void onRefresh();
    }

    public interface OnLoadMoreListener {

        void onLoadMore();
    }

    public static void setLoadingListeners(XRecyclerView view, OnRefreshListener refreshListener,
                                           OnLoadMoreListener loadMoreListener) {
        // A null callback makes that gesture do nothing.
        view.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }

            @Override
            public void onLoadMore() {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    public static void bindPagedData(XRecyclerView view, Resource<PagedResult> result) {
        // A null result changes nothing.
        if (result != null) {
            RecyclerView.Adapter adapter = view.getAdapter();

            if (!(adapter instanceof BaseListAdapter)) {
                throw new RuntimeException("绑定数据需要使用PagedRecyclerAdapter");
            }

            BaseListAdapter pagedAdapter = (BaseListAdapter) adapter;

            // On error the list keeps its items and the message is shown as a toast. The load-more
            // indicator is ended only when the adapter already holds items.
            if (result.status == Resource.ERROR) {
                view.refreshComplete();
                if (pagedAdapter.getItemCount() > 0) {
                    view.loadMoreComplete();
                }
                Toast.makeText(view.getContext(), result.message, Toast.LENGTH_SHORT).show();
            } else {
                PagedResult pagedResult = result.data;

                // A success without data changes nothing.
                if (pagedResult != null) {
                    int currentPage = pagedResult.getPage();
                    int pageSize = pagedResult.getPageSize();
                    List data = pagedResult.getList();

                    // Page 1 or lower counts as a refresh and later pages count as load-more; this
                    // choice decides which indicator ends and whether addItems receives true or
                    // false.
                    if (currentPage <= 1) {
                        view.refreshComplete();
                        pagedAdapter.addItems(data, true);
                    } else {
                        view.loadMoreComplete();
                        pagedAdapter.addItems(data, false);
                    }

                    int size = data == null ? 0 : data.size();

                    // A page shorter than pageSize marks the end of the list. Example with
                    // pageSize 20: a first page of 12 sets noMore and disables load-more; a page 3
                    // of 5 sets noMore but leaves load-more enabled; a full first page re-enables
                    // load-more.
                    if (size == 0 || size < pageSize) {
                        view.setNoMore(true);
                        if (currentPage <= 1) {
                            view.setLoadingMoreEnabled(false);
                        }
                    } else if (currentPage == 1) {
                        view.setLoadingMoreEnabled(true);
                    }
                }
            }
        }
    }
}
