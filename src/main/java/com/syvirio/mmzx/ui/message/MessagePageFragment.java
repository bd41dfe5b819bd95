/*
 * Shows the user's notices in a paged list with pull-to-refresh and load-more, fetched through an
 * injected UserRepository and drawn by a nested adapter and holder. Each load asks for one page of
 * PAGE_SIZE and cancels any request still running. Only a successful load records its page number,
 * so a failed load-more repeats the same page next time. The first page loads when the view is
 * created; onRefresh asks for page 1 and onLoadMore for page + 1.
 */
package com.syvirio.mmzx.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.Article;
import com.syvirio.mmzx.data.repository.UserRepository;
import com.syvirio.mmzx.ui.BaseFragment;
import com.syvirio.mmzx.ui.adapter.BaseListAdapter;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The notices page: the system notices of the logged-in user, ten a page. Pull-to-refresh starts
 * again at page 1, and scrolling to the end asks for the next page.
 */
public class MessagePageFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    private static final int PAGE_SIZE = 10;

    /**
     * Set by MessagePageFragment_MembersInjector.
     */
    UserRepository repository;

    private XRecyclerView recyclerView;
    private NoticeAdapter adapter;
    /**
     * Last page shown; it keeps its old value until a request succeeds.
     */
    private int page = 1;
    /**
     * The one request in flight; a new load disposes it, so a late answer for an older page never
     * reaches the adapter.
     */
    private Disposable disposable;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_empty_recycle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.xrecycle_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setLoadingListener(this);
        adapter = new NoticeAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(view.findViewById(R.id.layout_data_empty));
        loadNotices(1);
    }

    @Override
    public void onRefresh() {
        loadNotices(1);
    }

    @Override
    public void onLoadMore() {
        loadNotices(page + 1);
    }

    /**
     * Logged-out users get no request and keep the empty list.
     */
    private void loadNotices(int no) {
        // Both stop calls are made because the caller may be a refresh or a load-more.
        if (!repository.isLoggedIn()) {
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
            return;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        // Only delivery is moved to the main thread here; the thread the fetch itself runs on is
        // set by fetchNotices.
        disposable = repository.fetchNotices(no, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Example: after pages 1 and 2 a scroll asks for 3; if that fails, page stays
                    // 2 and the next scroll asks for 3 again.
                    page = no;
                    List<Article> list = result.getList();
                    // Page 1 replaces the rows; a later page is added below them.
                    adapter.addItems(list, no == 1);
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                    // A page shorter than PAGE_SIZE is the last one.
                    recyclerView.setNoMore(list.size() < PAGE_SIZE);
                }, throwable -> {
                    recyclerView.refreshComplete();
                    recyclerView.loadMoreComplete();
                    // A failed request leaves both the rows and the page count as they were.
                    ToastUtil.showShortToast(ErrorUtils.getErrorMessage(getActivity(), throwable), getActivity());
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a request still running so its callback never touches the destroyed list.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Article rows with a title, content and relative time; the item list, getItem and addItems
     * come from BaseListAdapter.
     */
    static class NoticeAdapter extends BaseListAdapter<NoticeHolder, Article> {

        NoticeAdapter(Context context) {
            super(context);
        }

        @Override
        public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false));
        }

        @Override
        public void onBindViewHolder(NoticeHolder holder, int position) {
            // getCreateTime() is read as seconds and multiplied by 1000L for the milliseconds
            // DateUtils expects; the long literal makes the product a long even if the getter
            // returns an int.
            Article article = getItem(position);
            holder.titleView.setText(article.getTitle());
            holder.contentView.setText(article.getContent());
            // Shown relative to now, such as "5 minutes ago".
            holder.timeView.setText(DateUtils.getRelativeTimeSpanString(context, article.getCreateTime() * 1000L));
        }
    }

    /**
     * Keeps the three text views found once per created row, so binding only sets their text.
     */
    static class NoticeHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView contentView;
        TextView timeView;

        NoticeHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.notice_title);
            contentView = itemView.findViewById(R.id.notice_content);
            timeView = itemView.findViewById(R.id.notice_time);
        }
    }
}
