/*
 * Connects MatchListActivity's three @BindView fields to views in the inflated layout and clears
 * them again. The constructor looks up each id and fails if it is missing. unbind nulls the fields
 * and then drops its target, so a second unbind call throws.
 */
package com.syvirio.mmzx.ui.purchase.match.list;

import android.view.View;

import butterknife.Unbinder;

import com.syvirio.mmzx.R;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class MatchListActivity_ViewBinding implements Unbinder {
  private MatchListActivity target;

  public MatchListActivity_ViewBinding(MatchListActivity target, View source) {
    this.target = target;

    // The recycler view is also cast to XRecyclerView; the two empty-state views stay plain View.
    target.mXRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.xrecycle_empty, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mProductView = butterknife.internal.Utils.findRequiredView(source, R.id.layout_data_empty, "field 'mProductView'");
    target.mNetView = butterknife.internal.Utils.findRequiredView(source, R.id.layout_net_empty, "field 'mNetView'");
  }

  @Override
  public void unbind() {
    MatchListActivity target = this.target;
    // The target is cleared first, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mProductView = null;
    target.mNetView = null;
  }
}
