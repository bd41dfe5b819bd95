/*
 * ButterKnife binding that fills UpdateDialog's eight view fields from the dialog layout and
 * routes clicks on confirm and cancel to its onClick. UpdateDialog's constructor creates it
 * through ButterKnife.bind, so every field is set before showUpdate or the progress methods run.
 */
package com.syvirio.mmzx.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View viewConfirm;

  private View viewCancel;

  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of another type. A layout change
    // therefore fails at bind time rather than later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_update_title, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_update_des, "field 'mTvDes'", TextView.class);
    // Confirm and cancel are found once and kept in fields so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_update_confirm, "field 'mTvConfrim' and method 'onClick'");
    target.mTvConfrim = Utils.castView(view, R.id.tv_update_confirm, "field 'mTvConfrim'", TextView.class);
    viewConfirm = view;
    // Debounced: further clicks are ignored until the main thread resets the listener. Both
    // buttons share the dialog's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_concel, "field 'mTvConcel' and method 'onClick'");
    target.mTvConcel = Utils.castView(view, R.id.tv_update_concel, "field 'mTvConcel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_update_btn, "field 'mLlBtn'", LinearLayout.class);
    target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.rl_update_progress, "field 'mRlProgress'", RelativeLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_update_progress, "field 'mProgress'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_update_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws. The dialog's fields are cleared before the two listeners are
    // removed.
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDes = null;
    target.mTvConfrim = null;
    target.mTvConcel = null;
    target.mLlBtn = null;
    target.mRlProgress = null;
    target.mProgress = null;
    target.mTvProgress = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
