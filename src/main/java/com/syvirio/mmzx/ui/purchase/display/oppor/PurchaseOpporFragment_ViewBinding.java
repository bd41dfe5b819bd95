/*
 * Looks up the fragment's three views by id in the inflated root and stores them in its fields.
 * unbind clears them and may run only once; a second call throws IllegalStateException.
 */
package com.syvirio.mmzx.ui.purchase.display.oppor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class PurchaseOpporFragment_ViewBinding implements Unbinder {
    private PurchaseOpporFragment target;

    public PurchaseOpporFragment_ViewBinding(PurchaseOpporFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the layout lacks the id, so the layout must contain all
        // three views.
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecycle_empty, "field 'mXRecyclerView'", XRecyclerView.class);
        target.mProductView = Utils.findRequiredView(source, R.id.layout_data_empty, "field 'mProductView'");
        target.mNetView = Utils.findRequiredView(source, R.id.layout_net_empty, "field 'mNetView'");

    }

    @Override
    public void unbind() {
        PurchaseOpporFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerView = null;
        target.mProductView = null;
        target.mNetView = null;

    }
}
