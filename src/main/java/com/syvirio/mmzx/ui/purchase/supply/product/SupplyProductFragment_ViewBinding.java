/*
 * Binds the fragment's list and its two empty-state layouts from the inflated view, and clears
 * them on unbind.
 */
package com.syvirio.mmzx.ui.purchase.supply.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class SupplyProductFragment_ViewBinding implements Unbinder {
  private SupplyProductFragment target;

  public SupplyProductFragment_ViewBinding(SupplyProductFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids fails at bind time.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecycle_empty, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mProductView = Utils.findRequiredView(source, R.id.layout_product_empty, "field 'mProductView'");
    target.mNetView = Utils.findRequiredView(source, R.id.layout_net_empty, "field 'mNetView'");
  }

  @Override
  public void unbind() {
    SupplyProductFragment target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mProductView = null;
    target.mNetView = null;
  }
}
