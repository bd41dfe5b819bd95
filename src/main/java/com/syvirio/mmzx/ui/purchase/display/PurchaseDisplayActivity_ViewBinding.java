package com.syvirio.mmzx.ui.purchase.display;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.widget.PagerSlidingTabStrips;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires the activity's header views and its two click handlers to views in the given source.
 */
public class PurchaseDisplayActivity_ViewBinding implements Unbinder {
  private PurchaseDisplayActivity target;

  /**
   * The clickable views are kept so the unbind method can detach their listeners.
   */
  private View viewSupplyPhone;

  private View viewSupplyMsg;

  public PurchaseDisplayActivity_ViewBinding(final PurchaseDisplayActivity target, View source) {
    this.target = target;

    View view;
    target.mCivHead = b_2.a(source, R.id.civ_item_match_head, "field 'mCivHead'", CircleImageView.class);
    target.mTvName = b_2.a(source, R.id.tv_supply_name, "field 'mTvName'", TextView.class);
    target.mTvCompany = b_2.a(source, R.id.tv_supply_company, "field 'mTvCompany'", TextView.class);
    target.mTabView = b_2.a(source, R.id.tab_supply_title, "field 'mTabView'", PagerSlidingTabStrips.class);
    target.mVpView = b_2.a(source, R.id.vp_supply_content, "field 'mVpView'", ViewPager.class);
    view = b_2.a(source, R.id.tv_supply_msg, "method 'onMsgClick'");
    viewSupplyMsg = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onMsgClick();
      }
    });
    view = b_2.a(source, R.id.tv_supply_phone, "method 'onPhoneClick'");
    viewSupplyPhone = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View p0) {
        target.onPhoneClick();
      }
    });
  }

  /**
   * Clears every bound field and both click listeners. target is nulled first, so a second call
   * throws instead of clearing twice.
   */
  @Override
  public void a() {
    PurchaseDisplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivHead = null;
    target.mTvName = null;
    target.mTvCompany = null;
    target.mTabView = null;
    target.mVpView = null;

    viewSupplyMsg.setOnClickListener(null);
    viewSupplyMsg = null;
    viewSupplyPhone.setOnClickListener(null);
    viewSupplyPhone = null;
  }
}
