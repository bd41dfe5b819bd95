package com.syvirio.uilibrary.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A RecyclerView with pull-to-refresh and load-more. Pulling down at the top moves the list with
 * the finger; released far enough, it calls onRefresh. onLoadMore is called when the list
 * scrolls to within limitNumberToCallLoadMore items of its end, or is pushed up while already
 * at its end. Each call waits for refreshComplete or loadMoreComplete before the next.
 */
public class XRecyclerView extends RecyclerView
{

    public interface LoadingListener
    {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int limitNumberToCallLoadMore = 1;
    private View emptyView;
    private float downY;
    private final float refreshDistance;
    private final int touchSlop;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver()
    {
        @Override
        public void onChanged()
        {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount)
        {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount)
        {
            checkEmpty();
        }
    };

    public XRecyclerView(Context context)
    {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        refreshDistance = 60 * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLoadingListener(LoadingListener listener)
    {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled)
    {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled)
    {
        loadingMoreEnabled = enabled;
    }

    public void setLimitNumberToCallLoadMore(int limit)
    {
        limitNumberToCallLoadMore = limit;
    }

    /**
     * Ends a refresh; a refreshed list may have more pages again.
     */
    public void refreshComplete()
    {
        refreshing = false;
        noMore = false;
    }

    public void loadMoreComplete()
    {
        loadingMore = false;
    }

    /**
     * With noMore set, load-more is not called until it is cleared or a refresh completes.
     */
    public void setNoMore(boolean noMore)
    {
        loadingMore = false;
        this.noMore = noMore;
    }

    /**
     * emptyView is shown in place of this list while the adapter has no items.
     */
    public void setEmptyView(View emptyView)
    {
        this.emptyView = emptyView;
        checkEmpty();
    }

    public void addDivider(ItemDecoration divider)
    {
        addItemDecoration(divider);
    }

    @Override
    public void setAdapter(Adapter adapter)
    {
        Adapter old = getAdapter();
        if (old != null)
        {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null)
        {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        checkEmpty();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e)
    {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            downY = e.getRawY();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e)
    {
        float dy = e.getRawY() - downY;
        switch (e.getActionMasked())
        {
            case MotionEvent.ACTION_MOVE:
                if (pullRefreshEnabled && !refreshing && dy > 0 && !canScrollVertically(-1))
                {
                    setTranslationY(Math.min(dy / 2, refreshDistance * 1.5F));
                    return true;
                }
                setTranslationY(0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulled = e.getActionMasked() == MotionEvent.ACTION_UP && getTranslationY() >= refreshDistance;
                setTranslationY(0);
                if (pulled && loadingListener != null)
                {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                else if (dy < -touchSlop && !canScrollVertically(1))
                {
                    checkLoadMore();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy)
    {
        super.onScrolled(dx, dy);
        if (dy > 0)
        {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state)
    {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE)
        {
            checkLoadMore();
        }
    }

    private void checkLoadMore()
    {
        Adapter adapter = getAdapter();
        if (loadingListener == null || !loadingMoreEnabled || loadingMore || refreshing || noMore
                || adapter == null || adapter.getItemCount() == 0 || getChildCount() == 0)
        {
            return;
        }
        int lastVisible = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        if (lastVisible >= adapter.getItemCount() - limitNumberToCallLoadMore)
        {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    private void checkEmpty()
    {
        Adapter adapter = getAdapter();
        if (emptyView != null && adapter != null)
        {
            boolean empty = adapter.getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
