/*
 * A bottom navigation bar that treats every child present after inflation as a tab. A tab click
 * marks that tab checked, unchecks the previous one and reports the tab's id to
 * TabItemClickListener. A first tab chosen by position or id before the listener is attached is
 * remembered. It is clicked as soon as the listener is set, so the listener sees the initial
 * selection.
 */
package com.syvirio.mmzx.ui.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import timber.log.Timber;

/**
 * 底部导航
 */
public class MainBottomNavBar extends ConstraintLayout implements View.OnClickListener {

    private View currentView;
    private TabItemClickListener tabItemClickListener;

    private int firstSelectedPosition = 0;
    private int firstCheckedId = -1;
    private boolean pendingSelection = false;

    public MainBottomNavBar(Context context) {
        this(context, null);
    }

    public MainBottomNavBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomNavBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children added after inflation get no click listener.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    public void setOnTabItemClickListener(TabItemClickListener tabItemClickListener) {
        this.tabItemClickListener = tabItemClickListener;
        // Example: setFirstSelectedPosition(2) with no listener set marks a pending selection, and
        // setting a listener then clicks child 2. A positive firstCheckedId wins over the
        // position.
        if(this.tabItemClickListener != null && pendingSelection){
            pendingSelection = false;
            View view;
            if(firstCheckedId > 0){
                view = findViewById(firstCheckedId);
            }else {
                view = getChildAt(firstSelectedPosition);
            }
            if(view != null) {
                view.performClick();
            }
            else{
                Timber.d("View with id#%d is null", firstCheckedId);
            }
        }
    }

    public void setCheckedId(@IdRes int id) {
        View view = findViewById(id);
        if (view != null) {
            view.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        setChecked(v);
        // The listener is told even when the tab was already current, though the check state does
        // not change.
        if (tabItemClickListener != null) {
            tabItemClickListener.onTabItemClick(v.getId());
        }
    }

    public int getCurrentItemViewId() {
        // Returns 0 until some tab has been clicked.
        return currentView == null ? 0 : currentView.getId();
    }

    private void setChecked(View v) {
        if (v != currentView) {
            if (currentView != null && currentView instanceof Checkable) {
                ((Checkable) currentView).setChecked(false);
            }
            if (v instanceof Checkable) {
                ((Checkable) v).setChecked(true);
            }
            currentView = v;
        }
    }

    public void setFirstSelectedPosition(int firstSelectedPosition) {
        this.firstSelectedPosition = firstSelectedPosition;
        // With a listener already attached nothing is pending and no click happens here;
        // setCheckedId selects a tab immediately.
        this.pendingSelection = tabItemClickListener == null;
    }

    public void setFirstCheckedId(@IdRes int firstCheckedId) {
        this.firstCheckedId = firstCheckedId;
        this.pendingSelection = tabItemClickListener == null;
    }

    public interface TabItemClickListener {
        void onTabItemClick(int viewId);
    }
}
