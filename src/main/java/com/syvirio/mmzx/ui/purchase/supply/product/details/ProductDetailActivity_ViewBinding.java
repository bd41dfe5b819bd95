/*
 * Binds ProductDetailActivity's fields from the inflated view and wires the call and message
 * buttons to onPhoneClick and onMsgClick. The constructor fills every field and sets both
 * listeners. unbind clears the fields, removes the listeners and drops the target, after which a
 * second unbind throws.
 */
package com.syvirio.mmzx.ui.purchase.supply.product.details;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;
import com.syvirio.uilibrary.infinitIndicator.InfiniteIndicatorLayout;
import com.syvirio.uilibrary.infinitIndicator.indicator.AnimIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; it becomes null after unbind.
   */
  private ProductDetailActivity target;

  /**
   * Kept so that unbind can remove the listener set on the call button.
   */
  private View callView;

  /**
   * Kept so that unbind can remove the listener set on the message button.
   */
  private View msgView;

  /**
   * Each lookup is required, so a layout missing any of these ids, or holding a view of another
   * type, fails here rather than on first use.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mVpImg = Utils.findRequiredViewAsType(source, R.id.vp_product_img, "field 'mVpImg'", ViewPager.class);
    target.mAiIndicatior = Utils.findRequiredViewAsType(source, R.id.ai_product_indicator, "field 'mAiIndicatior'", AnimIndicator.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_product_des, "field 'mTvDes'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_product_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_product_address, "field 'mTvAddress'", TextView.class);
    target.mCirHead = Utils.findRequiredViewAsType(source, R.id.civ_product_head, "field 'mCirHead'", CircleImageView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_product_company, "field 'mTvCompany'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_product_distance, "field 'mTvDistance'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvName'", TextView.class);
    target.mIvAuth = Utils.findRequiredViewAsType(source, R.id.iv_product_auth, "field 'mIvAuth'", ImageView.class);
    target.mLiContact = Utils.findRequiredViewAsType(source, R.id.ll_product_contact, "field 'mLiContact'", LinearLayout.class);
    target.mTvPrefer = Utils.findRequiredViewAsType(source, R.id.tv_product_prefer, "field 'mTvPrefer'", TextView.class);
    target.mLlCard = Utils.findRequiredViewAsType(source, R.id.ll_product_card, "field 'mLlCard'", LinearLayout.class);
    target.mIilLayout = Utils.findRequiredViewAsType(source, R.id.iil_product_layout, "field 'mIilLayout'", InfiniteIndicatorLayout.class);
    // The call button is tv_product_call; the description string names the bound method in the
    // error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_product_call, "method 'onPhoneClick'");
    callView = view;
    // The debouncing listener ignores a click that follows another one too closely, so a double
    // tap runs onPhoneClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneClick();
      }
    });
    // The message button tv_product_msg is wired the same way to onMsgClick.
    view = Utils.findRequiredView(source, R.id.tv_product_msg, "method 'onMsgClick'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMsgClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpImg = null;
    target.mAiIndicatior = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mCirHead = null;
    target.mTvCompany = null;
    target.mTvDistance = null;
    target.mTvName = null;
    target.mIvAuth = null;
    target.mLiContact = null;
    target.mTvPrefer = null;
    target.mLlCard = null;
    target.mIilLayout = null;

    // Removing the listeners stops the two buttons from holding the activity through them.
    callView.setOnClickListener(null);
    callView = null;
    msgView.setOnClickListener(null);
    msgView = null;
  }
}
