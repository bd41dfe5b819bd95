/*
 * ButterKnife binding for the score screen. The constructor finds five views by id in the source
 * view: the list, the two empty-state views and the two total labels, typing the list and the
 * labels. Each lookup fails if its id is absent. unbind() nulls the same five fields and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.syvirio.mmzx.ui.profile.score;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class MineScoreActivity_ViewBinding implements Unbinder {
  private MineScoreActivity target;

  public MineScoreActivity_ViewBinding(MineScoreActivity target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecycle_empty, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mProductView = Utils.findRequiredView(source, R.id.layout_data_empty, "field 'mProductView'");
    target.mNetView = Utils.findRequiredView(source, R.id.layout_net_empty, "field 'mNetView'");
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'mTvTotal'", TextView.class);
    target.mTvCanUser = Utils.findRequiredViewAsType(source, R.id.tv_score_can, "field 'mTvCanUser'", TextView.class);
  }

  @Override
  public void unbind() {
    MineScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mProductView = null;
    target.mNetView = null;
    target.mTvTotal = null;
    target.mTvCanUser = null;
  }
}
