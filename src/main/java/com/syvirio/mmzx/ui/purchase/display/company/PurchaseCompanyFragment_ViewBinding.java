/*
 * Sets PurchaseCompanyFragment's seven bound view fields from its root view and clears them again
 * in unbind. Each lookup is by id and throws if the view is absent or has another type, so the
 * fragment layout must contain all seven views. No click handlers are bound, so unbind only has to
 * null the fields.
 */
package com.syvirio.mmzx.ui.purchase.display.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class PurchaseCompanyFragment_ViewBinding implements Unbinder {
  private PurchaseCompanyFragment target;

  public PurchaseCompanyFragment_ViewBinding(PurchaseCompanyFragment target, View source) {
    this.target = target;

    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_supplay_company_des, "field 'mTvDes'", TextView.class);
    target.mTvScale = Utils.findRequiredViewAsType(source, R.id.tv_supplay_company_scale, "field 'mTvScale'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_supplay_company_money, "field 'mTvMoney'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_supplay_company_time, "field 'mTvTime'", TextView.class);
    target.mTvAdress = Utils.findRequiredViewAsType(source, R.id.tv_supplay_company_address, "field 'mTvAdress'", TextView.class);
    target.mTvAdvantage = Utils.findRequiredViewAsType(source, R.id.tv_supplay_company_advantege, "field 'mTvAdvantage'", TextView.class);
    target.mLlRange = Utils.findRequiredViewAsType(source, R.id.ll_supply_company_range, "field 'mLlRange'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseCompanyFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDes = null;
    target.mTvScale = null;
    target.mTvMoney = null;
    target.mTvTime = null;
    target.mTvAdress = null;
    target.mTvAdvantage = null;
    target.mLlRange = null;
  }
}
