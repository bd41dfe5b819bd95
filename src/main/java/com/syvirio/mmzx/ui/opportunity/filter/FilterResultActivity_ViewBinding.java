/*
 * Looks up the activity's three views by id in the given source view and stores them in its
 * fields. The findRequired helpers fail with the quoted field description if the layout lacks an
 * id.
 */
package com.syvirio.mmzx.ui.opportunity.filter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class FilterResultActivity_ViewBinding implements Unbinder {
    private FilterResultActivity target;

    public FilterResultActivity_ViewBinding(FilterResultActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecycle_empty, "field 'mRecyclerView'", XRecyclerView.class);
        target.mNetView = Utils.findRequiredView(source, R.id.layout_net_empty, "field 'mNetView'");
        target.mEmptyView = Utils.findRequiredView(source, R.id.layout_data_empty, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        FilterResultActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mNetView = null;
        target.mEmptyView = null;
    }
}
