/*
 * ButterKnife view binding for MineCollectActivity. The constructor looks up the four views by id
 * in the given root and assigns them to the activity's fields, and unbind clears them again.
 */
package com.syvirio.mmzx.ui.mine.collect;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class MineCollectActivity_ViewBinding implements Unbinder {
  private MineCollectActivity target;

  public MineCollectActivity_ViewBinding(MineCollectActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when no view has the id; the quoted field
    // name goes into that error.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecycle_empty, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mDataView = Utils.findRequiredView(source, R.id.layout_data_empty, "field 'mDataView'");
    target.mNetView = Utils.findRequiredView(source, R.id.layout_net_empty, "field 'mNetView'");
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_collect_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCollectActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mDataView = null;
    target.mNetView = null;
    target.mLlRoot = null;
  }
}
