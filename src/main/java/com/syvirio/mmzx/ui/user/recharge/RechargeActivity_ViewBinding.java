/*
 * ButterKnife binding for RechargeActivity. The constructor finds the four annotated views by id,
 * casts each to its field type, and wires the confirm view to OnConfirmCLick. unbind reverses all
 * of it.
 */
package com.syvirio.mmzx.ui.user.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View confirmView;

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    target.mTvYue = Utils.findRequiredViewAsType(source, R.id.tv_recharge_yue, "field 'mTvYue'", TextView.class);
    target.mTvShowCount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_show_count, "field 'mTvShowCount'", TextView.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mXRecyclerView'", RecyclerView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_recharge_des, "field 'mTvDes'", TextView.class);
    confirmView = Utils.findRequiredView(source, R.id.tv_recharge_confrim, "method 'OnConfirmCLick'");
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // calls OnConfirmCLick only once.
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnConfirmCLick();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared right after the check, so
    // any later call fails it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYue = null;
    target.mTvShowCount = null;
    target.mXRecyclerView = null;
    target.mTvDes = null;

    // Removing the listener drops its reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
