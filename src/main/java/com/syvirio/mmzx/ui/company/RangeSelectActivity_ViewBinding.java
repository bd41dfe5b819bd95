/*
 * Binds the activity's required ListView and RecyclerView by id, failing if either is missing or
 * of another type. unbind sets both fields to null.
 */
package com.syvirio.mmzx.ui.company;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class RangeSelectActivity_ViewBinding implements Unbinder {
    private RangeSelectActivity target;

    public RangeSelectActivity_ViewBinding(RangeSelectActivity target, View source) {
        this.target = target;

        target.mListViewMain = Utils.findRequiredViewAsType(source, R.id.listView_main, "field 'mListViewMain'", ListView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listview_second, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RangeSelectActivity target = this.target;
        // target is cleared right after this check, so a second unbind call throws here instead of
        // touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListViewMain = null;
        target.mRecyclerView = null;
    }
}
