/*
 * Finds the product screen's views inside a source view, stores them in the activity's fields and
 * wires click handlers to activity methods, then undoes all of it on unbind. The constructor binds
 * everything in one pass. Each view that gets a listener is also kept in a private field, so that
 * unbind can detach that listener later. unbind works once only: it clears the target reference
 * first, so a second call throws. The three preference views share onPreferClick, which receives
 * the clicked view.
 */
package com.syvirio.mmzx.ui.company.product;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class ProductActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ProductActivity target;

  /**
   * Views that were given click listeners, kept so unbind can remove those listeners; views
   * without listeners need no such field.
   */
  private View originalNameView;
  private View originalPicAddView;
  private View addressView;
  private View nextView;
  private View preferCityView;
  private View preferProvinceView;
  private View preferCountryView;

  /**
   * Binds every view from source at once; a missing id or a view of the wrong type makes the
   * library throw here, with the quoted field and method names in its message.
   */
  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the error message when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.tv_product_name, "field 'mTvOriginalName' and method 'onOriginalNameClick'");
    target.mTvOriginalName = Utils.castView(view, R.id.tv_product_name, "field 'mTvOriginalName'", TextView.class);
    originalNameView = view;
    // The library's debouncing listener drops further clicks until the current one has been
    // dispatched, so a fast double tap reaches onOriginalNameClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginalNameClick();
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.mEtOriginalDes = Utils.findRequiredViewAsType(source, R.id.et_product_des, "field 'mEtOriginalDes'", EditText.class);
    target.mLlOriginalImg = Utils.findRequiredViewAsType(source, R.id.ll_product_img, "field 'mLlOriginalImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_product_item_add, "field 'mIvOriginalAdd' and method 'onOriginalPicClick'");
    target.mIvOriginalAdd = Utils.castView(view, R.id.iv_product_item_add, "field 'mIvOriginalAdd'", TextView.class);
    originalPicAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginalPicClick();
      }
    });
    target.mEtOrigiNalPhone = Utils.findRequiredViewAsType(source, R.id.et_product_phone, "field 'mEtOrigiNalPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_product_address, "field 'mEtAddress' and method 'onAddressClick'");
    target.mEtAddress = Utils.castView(view, R.id.et_product_address, "field 'mEtAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressClick();
      }
    });
    target.mLlAddRoot = Utils.findRequiredViewAsType(source, R.id.ll_product_add_root, "field 'mLlAddRoot'", LinearLayout.class);
    target.mLlOriginalIteml = Utils.findRequiredViewAsType(source, R.id.ll_product_original_item, "field 'mLlOriginalIteml'", LinearLayout.class);
    target.mScrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_product_root, "field 'mScrollRoot'", ScrollView.class);
    target.mTvDesFont = Utils.findRequiredViewAsType(source, R.id.tv_product_des_font, "field 'mTvDesFont'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_next, "field 'mTvNext' and method 'onProductNextClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_product_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductNextClick();
      }
    });
    // City, province and country all call onPreferClick with the clicked view, so the activity has
    // to tell the three apart by that argument.
    view = Utils.findRequiredView(source, R.id.tv_product_preference_city, "field 'mTvPreferCity' and method 'onPreferClick'");
    target.mTvPreferCity = Utils.castView(view, R.id.tv_product_preference_city, "field 'mTvPreferCity'", TextView.class);
    preferCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreferClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_preference_province, "field 'mTvPreferProvince' and method 'onPreferClick'");
    target.mTvPreferProvince = Utils.castView(view, R.id.tv_product_preference_province, "field 'mTvPreferProvince'", TextView.class);
    preferProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreferClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_preference_country, "field 'mTvPreferCountry' and method 'onPreferClick'");
    target.mTvPreferCountry = Utils.castView(view, R.id.tv_product_preference_country, "field 'mTvPreferCountry'", TextView.class);
    preferCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreferClick(p0);
      }
    });
  }

  /**
   * Drops the binding's hold on the activity and its views.
   */
  @Override
  public void unbind() {
    ProductActivity target = this.target;
    // A second unbind finds target already null and fails rather than running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other cleanup, so the null check above rejects every later call.
    this.target = null;

    // After this, the activity's view fields are null and any code that still reads them gets
    // null.
    target.mTvOriginalName = null;
    target.mEtOriginalDes = null;
    target.mLlOriginalImg = null;
    target.mIvOriginalAdd = null;
    target.mEtOrigiNalPhone = null;
    target.mEtAddress = null;
    target.mLlAddRoot = null;
    target.mLlOriginalIteml = null;
    target.mScrollRoot = null;
    target.mTvDesFont = null;
    target.mTvNext = null;
    target.mTvPreferCity = null;
    target.mTvPreferProvince = null;
    target.mTvPreferCountry = null;

    // Each listener is detached before its view is dropped, because the anonymous listener keeps a
    // reference to the activity.
    originalNameView.setOnClickListener(null);
    originalNameView = null;
    originalPicAddView.setOnClickListener(null);
    originalPicAddView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    preferCityView.setOnClickListener(null);
    preferCityView = null;
    preferProvinceView.setOnClickListener(null);
    preferProvinceView = null;
    preferCountryView.setOnClickListener(null);
    preferCountryView = null;
  }
}
