/*
 * ButterKnife binding that fills SingleButtonDialog's three text view fields from a source view.
 * It routes clicks on the confirm view to onComfirmClick.
 */
package com.syvirio.mmzx.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class SingleButtonDialog_ViewBinding implements Unbinder {
  private SingleButtonDialog target;

  private View viewConfirm;

  public SingleButtonDialog_ViewBinding(SingleButtonDialog target, View source) {
    this.target = target;

    View view;
    // The confirm view is looked up once and used both for the field and as the click source. The
    // lookup throws if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_dialog_comfirm, "field 'mTvConfirm' and method 'onComfirmClick'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_dialog_comfirm, "field 'mTvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onComfirmClick();
      }
    });
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_dialog_des, "field 'mTvDes'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the fields and the listener. Calling it a second time throws.
    SingleButtonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConfirm = null;
    target.mTvDes = null;
    target.mTvTitle = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
