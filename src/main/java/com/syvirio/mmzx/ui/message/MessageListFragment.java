/*
 * Lists chat conversations in a pull-to-refresh list and deletes them on request, both through an
 * injected ConversationApi. Each request runs on an io thread and delivers on the main thread, and
 * its subscription goes into one CompositeDisposable that is cleared when the view is destroyed.
 * The list loads on every onResume and on pull-to-refresh, with paging switched off. The adapter
 * reports a row's delete action back through onConversationAction with the row position and the
 * conversation id.
 */
package com.syvirio.mmzx.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.remote.api.ConversationApi;
import com.syvirio.mmzx.ui.BaseFragment;
import com.syvirio.mmzx.ui.adapter.ConversationAdapter;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The chats page: the conversations of the chat client, newest first, with the peers' names and
 * avatars. A row opens its chat; its delete action removes the conversation with its messages.
 */
public class MessageListFragment extends BaseFragment implements XRecyclerView.LoadingListener,
        ConversationAdapter.OnConversationActionListener {

    /**
     * Set by MessageListFragment_MembersInjector.
     */
    ConversationApi conversationSource;

    private XRecyclerView recyclerView;
    private ConversationAdapter adapter;
    /**
     * Holds every pending load and delete; clear() rather than dispose() keeps it usable when the
     * view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_empty_recycle;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.xrecycle_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // All conversations come at once, so there is no next page.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);

        adapter = new ConversationAdapter(getActivity());
        // Rows copy the listener when they are created, so it is set first.
        adapter.setOnConversationActionListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(view.findViewById(R.id.layout_data_empty));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded again whenever the screen comes back, e.g. from a chat, so the last messages and
        // unread tips are current.
        loadConversations();
    }

    @Override
    public void onRefresh() {
        loadConversations();
    }

    /**
     * Left empty; loading more is switched off in onViewCreated.
     */
    @Override
    public void onLoadMore() {
    }

    private void loadConversations() {
        disposables.add(conversationSource.getConversations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conversations -> {
                    // Stops the refresh indicator whether the load came from a pull or from
                    // onResume.
                    recyclerView.refreshComplete();
                    adapter.setConversations(conversations);
                }, throwable -> {
                    recyclerView.refreshComplete();
                    // A failed load keeps the rows already shown and only reports the error as a
                    // toast.
                    ToastUtil.showShortToast(ErrorUtils.getErrorMessage(getActivity(), throwable), getActivity());
                }));
    }

    /**
     * Removes the row only after the source confirms the delete, so a failed delete, or one that
     * finds no conversation, leaves the list unchanged; failures are only logged.
     */
    @Override
    public void onConversationAction(int position, String conversationId) {
        // Emits whether the conversation was there.
        disposables.add(conversationSource.deleteConversation(conversationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> {
                    if (deleted) {
                        adapter.removeConversation(position);
                    }
                }, timber.log.Timber::w));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending results so no callback reaches the old view's list; the next onViewCreated
        // and onResume start fresh requests.
        disposables.clear();
    }
}
