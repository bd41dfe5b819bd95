/*
 * Connects SupplyActivity to its layout. The constructor finds each required view by id under the
 * given root, stores it in the matching activity field, and routes taps on tv_supply_phone and
 * tv_supply_msg to onPhoneClick and onMsgClick. unbind reverses this by clearing the fields and
 * both click listeners, and it may run only once.
 */
package com.syvirio.mmzx.ui.purchase.supply;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.widget.PagerSlidingTabStrips;

public class SupplyActivity_ViewBinding implements Unbinder {
  private SupplyActivity target;

  private View phoneView;

  private View msgView;

  public SupplyActivity_ViewBinding(final SupplyActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, with the quoted description naming the
    // field.
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_item_match_head, "field 'mCivHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_supply_name, "field 'mTvName'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_supply_company, "field 'mTvCompany'", TextView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.tab_supply_title, "field 'mTabView'", PagerSlidingTabStrips.class);
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.vp_supply_content, "field 'mVpView'", ViewPager.class);
    phoneView = Utils.findRequiredView(source, R.id.tv_supply_phone, "method 'onPhoneClick'");
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // does not dial twice or open the chat twice.
    phoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPhoneClick();
      }
    });
    msgView = Utils.findRequiredView(source, R.id.tv_supply_msg, "method 'onMsgClick'");
    msgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMsgClick();
      }
    });
  }

  @Override
  public void unbind() {
    SupplyActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivHead = null;
    target.mTvName = null;
    target.mTvCompany = null;
    target.mTabView = null;
    target.mVpView = null;

    phoneView.setOnClickListener(null);
    phoneView = null;
    msgView.setOnClickListener(null);
    msgView = null;
  }
}
