/*
 * Touch events first pass through dispatchTouchEvent, which records where the finger went down.
 * onTouchEvent then measures the drag from that point: it moves the list while pulling and, on
 * release, starts a refresh or a load-more check. Scrolling and the end of a scroll also run the
 * load-more check. The refreshing, loadingMore and noMore flags gate both callbacks and are
 * cleared only by the completion methods and setNoMore. setAdapter wraps the given adapter in
 * WrapAdapter, watches it for emptiness, and for a grid installs a span lookup that shifts
 * positions by one.
 */
package com.syvirio.uilibrary.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView with pull-to-refresh and load-more. Pulling down at the top moves the list with
 * the finger; released far enough, it calls onRefresh. onLoadMore is called when the list
 * scrolls to within limitNumberToCallLoadMore items of its end, or is pushed up while already
 * at its end. Each call waits for refreshComplete or loadMoreComplete before the next.
 * <p>
 * The adapter's items are shown below a refresh header row at position 0, so the list's adapter
 * positions (ViewHolder.getAdapterPosition) count the items from 1, and the adapter's own change
 * notifications are passed on at the positions it gives. getAdapter returns the adapter as set.
 */
public class XRecyclerView extends RecyclerView
{

    public interface LoadingListener
    {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * View type of the header row; the wrapped adapter must not use this value for its own rows,
     * or they would be built as empty header views.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;

    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when onRefresh is called; while it is set, pulling does nothing and checkLoadMore
     * returns at once.
     */
    private boolean refreshing;
    /**
     * Also cleared by setNoMore.
     */
    private boolean loadingMore;
    private boolean noMore;
    /**
     * How close to the end of the wrapped list the last laid-out row must be to trigger load-more;
     * see the worked example in checkLoadMore.
     */
    private int limitNumberToCallLoadMore = 1;
    private View emptyView;
    /**
     * Raw screen Y of the last ACTION_DOWN.
     */
    private float downY;
    /**
     * Translation in px the list must reach when released for a refresh: 60 dp, e.g. 180 px at
     * density 3.
     */
    private final float refreshDistance;
    private final int touchSlop;

    /**
     * Watches the inner adapter, not the wrapper, so counts exclude the header; range changes are
     * not overridden because they do not change the count.
     */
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
        // Also ends any load in progress, so the listener need not call loadMoreComplete as well.
        loadingMore = false;
        this.noMore = noMore;
    }

    /**
     * emptyView is shown in place of this list while the adapter has no items.
     */
    public void setEmptyView(View emptyView)
    {
        this.emptyView = emptyView;
        // Applied at once if an adapter is already set; otherwise setAdapter applies it.
        checkEmpty();
    }

    public void addDivider(ItemDecoration divider)
    {
        addItemDecoration(divider);
    }

    @Override
    public void setAdapter(Adapter adapter)
    {
        // getAdapter returns the inner adapter, which is the one emptyObserver was registered on.
        Adapter old = getAdapter();
        if (old != null)
        {
            old.unregisterAdapterDataObserver(emptyObserver);
            // Detaches the old wrapper from the old adapter, so that adapter's changes no longer
            // reach this list.
            wrapAdapter.release();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        if (adapter != null)
        {
            adapter.registerAdapterDataObserver(emptyObserver);
            // The layout manager must be set before the adapter for the grid lookup to be
            // installed; a grid set later keeps its own lookup.
            if (getLayoutManager() instanceof GridLayoutManager)
            {
                GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
                // Keeps a second setAdapter from wrapping the lookup again, which would shift
                // positions by two.
                if (!(grid.getSpanSizeLookup() instanceof HeaderSpanSizeLookup))
                {
                    grid.setSpanSizeLookup(new HeaderSpanSizeLookup(grid));
                }
            }
        }
        checkEmpty();
    }

    /**
     * The adapter as set, without the header row.
     */
    @Override
    public Adapter getAdapter()
    {
        return wrapAdapter == null ? null : wrapAdapter.adapter;
    }

    /**
     * The rows a list shows above its adapter's items: 1 (the refresh header) for an XRecyclerView
     * with an adapter, 0 for other lists.
     */
    public static int getHeaderCount(RecyclerView view)
    {
        // Code that works with adapter positions can subtract this to get the index in its own
        // adapter, for any list.
        return view instanceof XRecyclerView && ((XRecyclerView) view).wrapAdapter != null ? 1 : 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e)
    {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            // Recorded here because onTouchEvent may not see ACTION_DOWN when a child handles it;
            // raw coordinates are used because setTranslationY moves this view and would shift
            // getY.
            downY = e.getRawY();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e)
    {
        // Distance from the down point, positive when the finger has moved down.
        float dy = e.getRawY() - downY;
        switch (e.getActionMasked())
        {
            case MotionEvent.ACTION_MOVE:
                if (pullRefreshEnabled && !refreshing && dy > 0 && atTop())
                {
                    // The list moves half as far as the finger, capped at 1.5 times
                    // refreshDistance: at density 3, a 300 px drag gives 150 px, below the 180 px
                    // needed, and the cap is 270 px.
                    setTranslationY(Math.min(dy / 2, refreshDistance * 1.5F));
                    // Consuming the event keeps RecyclerView from scrolling while the list is
                    // being pulled.
                    return true;
                }
                // Any other move, such as the finger going back above the down point, puts the
                // list back in place.
                setTranslationY(0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never refreshes; the translation reached is read before it
                // is reset.
                boolean pulled = e.getActionMasked() == MotionEvent.ACTION_UP && getTranslationY() >= refreshDistance;
                setTranslationY(0);
                if (pulled && loadingListener != null)
                {
                    // Set only when a listener exists, so with no listener the list never enters
                    // the refreshing state.
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                else if (dy < -touchSlop && !canScrollVertically(1))
                {
                    // A push upward past the touch slop at the end of the list
                    // (canScrollVertically(1) false) asks for more even when nothing scrolled,
                    // e.g. when all rows fit on screen.
                    checkLoadMore();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * The list shows its start: its first laid-out row is the header or the first item, at the top.
     * canScrollVertically(-1) cannot tell, as the header row has no height.
     */
    private boolean atTop()
    {
        View first = getChildAt(0);
        // An empty list counts as at the top; && binds before ||, so a null child short-circuits
        // before getChildAdapterPosition is called.
        return first == null || getChildAdapterPosition(first) <= 1
                && getLayoutManager().getDecoratedTop(first) >= getPaddingTop();
    }

    @Override
    public void onScrolled(int dx, int dy)
    {
        super.onScrolled(dx, dy);
        // Only scrolls toward the end (positive dy) can reach the load-more threshold.
        if (dy > 0)
        {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state)
    {
        super.onScrollStateChanged(state);
        // Checks again when a fling or drag settles.
        if (state == SCROLL_STATE_IDLE)
        {
            checkLoadMore();
        }
    }

    private void checkLoadMore()
    {
        Adapter adapter = getAdapter();
        // Each guard keeps onLoadMore from running: during a load or refresh, after
        // setNoMore(true), with no items, or before any row is laid out.
        if (loadingListener == null || !loadingMoreEnabled || loadingMore || refreshing || noMore
                || adapter == null || adapter.getItemCount() == 0 || getChildCount() == 0)
        {
            return;
        }
        // Position of the last laid-out child, in wrapper positions where the header is 0.
        int lastVisible = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        // With 20 items the wrapper holds 21 rows (positions 0 to 20); at limit 1 the threshold is
        // 20, the last item, and at limit 3 it is 18, the third item from the end.
        if (lastVisible >= wrapAdapter.getItemCount() - limitNumberToCallLoadMore)
        {
            // Set before the call, so a load-more check made from inside onLoadMore returns at
            // once.
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    private void checkEmpty()
    {
        Adapter adapter = getAdapter();
        if (emptyView != null && adapter != null)
        {
            // Counts the inner adapter, so the header row never keeps the list shown.
            boolean empty = adapter.getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }

    /**
     * The refresh header (an empty row) at position 0, then the adapter's items. The adapter's
     * notifications are passed on unchanged, as its callers give them in list positions.
     */
    private static class WrapAdapter extends Adapter<ViewHolder>
    {
        /**
         * The adapter as set, returned by XRecyclerView.getAdapter.
         */
        final Adapter adapter;
        /**
         * Relays the inner adapter's notifications to this wrapper's observers, which include the
         * list itself.
         */
        private final AdapterDataObserver observer = new AdapterDataObserver()
        {
            @Override
            public void onChanged()
            {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload)
            {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount)
            {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount)
            {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount)
            {
                notifyItemMoved(fromPosition, toPosition);
            }
        };

        WrapAdapter(Adapter adapter)
        {
            this.adapter = adapter;
            // Copied before any observer is registered on the wrapper, since RecyclerView refuses
            // to change stable ids while observers exist.
            setHasStableIds(adapter.hasStableIds());
            // Paired with release, which setAdapter calls when the wrapper is replaced.
            adapter.registerAdapterDataObserver(observer);
        }

        void release()
        {
            adapter.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount()
        {
            // Always one more than the inner count, so the list has the header row even when the
            // adapter is empty.
            return adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position)
        {
            // Shifts by one: wrapper position 3 is inner position 2.
            return position == 0 ? TYPE_REFRESH_HEADER : adapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position)
        {
            return position == 0 ? NO_ID : adapter.getItemId(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            if (viewType == TYPE_REFRESH_HEADER)
            {
                View header = new View(parent.getContext());
                // Zero height: the header takes a row position but shows nothing on screen.
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
                // An empty subclass, since ViewHolder is abstract.
                return new ViewHolder(header)
                {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position)
        {
            // The header has nothing to bind.
            if (position > 0)
            {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads)
        {
            if (position > 0)
            {
                // Payloads are forwarded so partial rebinds reach the inner adapter.
                adapter.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder)
        {
            // The inner adapter never created header holders, so it is not told about them; the
            // attach and detach hooks below skip them the same way.
            if (holder.getItemViewType() != TYPE_REFRESH_HEADER)
            {
                adapter.onViewRecycled(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder)
        {
            if (holder.getItemViewType() != TYPE_REFRESH_HEADER)
            {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder)
        {
            if (holder.getItemViewType() != TYPE_REFRESH_HEADER)
            {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView)
        {
            // Forwarded so the inner adapter learns which list shows it.
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView)
        {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    /**
     * In a grid the header row takes the whole width; the items keep the grid's own span sizes.
     */
    private static class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
    {
        private final GridLayoutManager grid;
        /**
         * The lookup the grid had when it was wrapped, default or custom; items keep its span
         * sizes at their inner positions.
         */
        private final GridLayoutManager.SpanSizeLookup items;

        HeaderSpanSizeLookup(GridLayoutManager grid)
        {
            this.grid = grid;
            this.items = grid.getSpanSizeLookup();
        }

        @Override
        public int getSpanSize(int position)
        {
            // With a span count of 3, position 0 spans all 3 columns, and position 4 gets the span
            // the inner lookup gives position 3.
            return position == 0 ? grid.getSpanCount() : items.getSpanSize(position - 1);
        }
    }
}
