/*
 * Finds the activity's three required views in source by id and stores them in its package-visible
 * fields. The quoted field names appear in the error that ButterKnife throws when a required view
 * is missing. unbind nulls those fields and drops the target, so any later call to unbind throws.
 */
package com.syvirio.mmzx.ui.profile.project;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class ProjectListActivity_ViewBinding implements Unbinder {
  private ProjectListActivity target;

  public ProjectListActivity_ViewBinding(ProjectListActivity target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecycle_empty, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mProductView = Utils.findRequiredView(source, R.id.layout_data_empty, "field 'mProductView'");
    target.mNetView = Utils.findRequiredView(source, R.id.layout_net_empty, "field 'mNetView'");
  }

  @Override
  public void unbind() {
    ProjectListActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mProductView = null;
    target.mNetView = null;
  }
}
