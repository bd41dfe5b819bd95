/*
 * ButterKnife binding for the opportunities screen. The constructor looks up R.id.list in the
 * source view and stores it as the XRecyclerView field, failing when the id is missing. unbind()
 * clears that field and drops the target, so a second call throws IllegalStateException.
 */
package com.syvirio.mmzx.ui.profile.sale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class MyOpportunityActivity_ViewBinding implements Unbinder {
  private MyOpportunityActivity target;

  public MyOpportunityActivity_ViewBinding(MyOpportunityActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOpportunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
