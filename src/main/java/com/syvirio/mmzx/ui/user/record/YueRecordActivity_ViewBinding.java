/*
 * Links YueRecordActivity's three view fields to views in an inflated layout, and clears them
 * again. The constructor looks each view up by id. unbind nulls the fields and refuses a second
 * call.
 */
package com.syvirio.mmzx.ui.user.record;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class YueRecordActivity_ViewBinding implements Unbinder {
    private YueRecordActivity target;

    public YueRecordActivity_ViewBinding(YueRecordActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType and findRequiredView throw when the id is missing from the
        // layout, naming the field in the message.
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecycle_empty, "field 'mXRecyclerView'", XRecyclerView.class);
        target.mProductView = Utils.findRequiredView(source, R.id.layout_data_empty, "field 'mProductView'");
        target.mNetView = Utils.findRequiredView(source, R.id.layout_net_empty, "field 'mNetView'");
    }

    @Override
    public void unbind() {
        YueRecordActivity target = this.target;
        // Reaching this means unbind was already called once, so the target has been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerView = null;
        target.mProductView = null;
        target.mNetView = null;
    }
}
