/*
 * Connects PayMenuDialog to its layout. It assigns six text views by id. The balance, cancel,
 * WeChat and Alipay views also get debouncing click listeners that all forward the clicked view to
 * the dialog's single onClick. The dialog then branches on the view id. Each wired view is also
 * stored here so unbind can detach its listener. unbind clears every field and listener once and
 * throws if called again.
 */
package com.syvirio.mmzx.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class PayMenuDialog_ViewBinding implements Unbinder {
  private PayMenuDialog target;

  /**
   * The four wired views are kept only so unbind can remove their click listeners.
   */
  private View yueView;

  private View cancelView;

  private View wxView;

  private View aliView;

  public PayMenuDialog_ViewBinding(final PayMenuDialog target, View source) {
    this.target = target;

    View view;
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_dialog_pay_yue_money, "field 'mTvMoney'", TextView.class);
    // Each wired view is fetched once and serves as both the dialog field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_dialog_pay_yue, "field 'mTvYue' and method 'onClick'");
    target.mTvYue = Utils.castView(view, R.id.tv_dialog_pay_yue, "field 'mTvYue'", TextView.class);
    yueView = view;
    // The view is passed through so onClick can tell the four options apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvTitle'", TextView.class);
    // Cancel is routed to the same onClick; it has no case there, so it falls to the default
    // branch and only dismisses.
    view = Utils.findRequiredView(source, R.id.tv_dialog_pay_cancle, "field 'mTvCancle' and method 'onClick'");
    target.mTvCancle = Utils.castView(view, R.id.tv_dialog_pay_cancle, "field 'mTvCancle'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // WeChat option; its id selects payWithWechat in the dialog's switch.
    view = Utils.findRequiredView(source, R.id.tv_dialog_pay_wx, "field 'mTvWx' and method 'onClick'");
    target.mTvWx = Utils.castView(view, R.id.tv_dialog_pay_wx, "field 'mTvWx'", TextView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Alipay option; its id selects payWithAlipay.
    view = Utils.findRequiredView(source, R.id.tv_dialog_pay_ali, "field 'mTvAli' and method 'onClick'");
    target.mTvAli = Utils.castView(view, R.id.tv_dialog_pay_ali, "field 'mTvAli'", TextView.class);
    aliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayMenuDialog target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.mTvYue = null;
    target.mTvTitle = null;
    target.mTvCancle = null;
    target.mTvWx = null;
    target.mTvAli = null;

    // Removing all four listeners releases the anonymous classes that capture the dialog.
    yueView.setOnClickListener(null);
    yueView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    aliView.setOnClickListener(null);
    aliView = null;
  }
}
