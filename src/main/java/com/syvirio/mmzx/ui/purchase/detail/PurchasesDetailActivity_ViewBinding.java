/*
 * Connects PurchasesDetailActivity's eleven view fields to the views with matching ids in its
 * layout, and unbind sets them all back to null. Each lookup requires the view to exist with the
 * given type. The text argument names the field in the error raised when the view is missing. No
 * click handlers are bound here, since the screen sets its toolbar listeners in code.
 */
package com.syvirio.mmzx.ui.purchase.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;
import com.syvirio.uilibrary.infinitIndicator.InfiniteIndicatorLayout;

public class PurchasesDetailActivity_ViewBinding implements Unbinder {
  private PurchasesDetailActivity target;

  public PurchasesDetailActivity_ViewBinding(PurchasesDetailActivity target, View source) {
    this.target = target;

    // The banner must be an InfiniteIndicatorLayout, or the typed lookup fails.
    target.mIilLayout = Utils.findRequiredViewAsType(source, R.id.iil_purchase_layout, "field 'mIilLayout'", InfiniteIndicatorLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_purchase_title, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_purchase_des, "field 'mTvDes'", TextView.class);
    target.mTvBudget = Utils.findRequiredViewAsType(source, R.id.tv_purchase_budget, "field 'mTvBudget'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_purcase_count, "field 'mTvCount'", TextView.class);
    target.mTvPush = Utils.findRequiredViewAsType(source, R.id.tv_purchase_push, "field 'mTvPush'", TextView.class);
    target.mTvDeadLine = Utils.findRequiredViewAsType(source, R.id.tv_purchase_deadline, "field 'mTvDeadLine'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_purchase_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_purchase_address, "field 'mTvAddress'", TextView.class);
    target.mTvFather = Utils.findRequiredViewAsType(source, R.id.tv_purchase_father, "field 'mTvFather'", TextView.class);
    target.mTvChild = Utils.findRequiredViewAsType(source, R.id.tv_purchase_child, "field 'mTvChild'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchasesDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIilLayout = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mTvBudget = null;
    target.mTvCount = null;
    target.mTvPush = null;
    target.mTvDeadLine = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mTvFather = null;
    target.mTvChild = null;
  }
}
