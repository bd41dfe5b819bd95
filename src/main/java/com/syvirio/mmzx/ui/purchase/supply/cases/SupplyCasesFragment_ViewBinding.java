/*
 * Finds the fragment's list, empty-list and no-network views by id under the given root and stores
 * them in its fields. unbind sets them to null and throws IllegalStateException on a second call.
 */
package com.syvirio.mmzx.ui.purchase.supply.cases;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class SupplyCasesFragment_ViewBinding implements Unbinder {
  private SupplyCasesFragment target;

  public SupplyCasesFragment_ViewBinding(SupplyCasesFragment target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecycle_empty, "field 'mXRecyclerView'", XRecyclerView.class);
    // These are looked up as plain View, since the fragment only changes the visibility of these
    // two layouts.
    target.mProductView = Utils.findRequiredView(source, R.id.layout_project_empty, "field 'mProductView'");
    target.mNetView = Utils.findRequiredView(source, R.id.layout_net_empty, "field 'mNetView'");
  }

  @Override
  public void unbind() {
    SupplyCasesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mProductView = null;
    target.mNetView = null;
  }
}
