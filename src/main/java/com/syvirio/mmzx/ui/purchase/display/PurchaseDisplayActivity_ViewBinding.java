/*
 * Connects PurchaseDisplayActivity's annotated fields and click methods to views in its layout,
 * and undoes this in unbind. The constructor looks up each required view by id and throws if a
 * view is missing or has the wrong type. It then sends clicks on the message and phone views to
 * onMsgClick and onPhoneClick. Those two views are kept in fields only so that unbind can detach
 * their listeners.
 */
package com.syvirio.mmzx.ui.purchase.display;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.widget.PagerSlidingTabStrips;

import de.hdodenhof.circleimageview.CircleImageView;

public class PurchaseDisplayActivity_ViewBinding implements Unbinder {
  private PurchaseDisplayActivity target;

  private View viewSupplyPhone;

  private View viewSupplyMsg;

  public PurchaseDisplayActivity_ViewBinding(final PurchaseDisplayActivity target, View source) {
    this.target = target;

    View view;
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_item_match_head, "field 'mCivHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_supply_name, "field 'mTvName'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_supply_company, "field 'mTvCompany'", TextView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_supply_title, "field 'mTabView'", PagerSlidingTabStrips.class);
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_supply_content, "field 'mVpView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_supply_msg, "method 'onMsgClick'");
    viewSupplyMsg = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap opens one chat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMsgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supply_phone, "method 'onPhoneClick'");
    viewSupplyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseDisplayActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivHead = null;
    target.mTvName = null;
    target.mTvCompany = null;
    target.mTabView = null;
    target.mVpView = null;

    // Removing the listeners drops the views' references to the activity, so the views no longer
    // keep it alive.
    viewSupplyMsg.setOnClickListener(null);
    viewSupplyMsg = null;
    viewSupplyPhone.setOnClickListener(null);
    viewSupplyPhone = null;
  }
}
