/*
 * Binds the views of ForgetPwdActivity's layout into its fields and attaches click listeners that
 * call the activity's three click handlers. The constructor looks up each id in the source view
 * and throws if a view is missing or has the wrong type. unbind reverses this by clearing the
 * fields and detaching the listeners. The three view fields keep the clickable views so their
 * listeners can be removed later.
 */
package com.syvirio.mmzx.ui.user.forget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Kept only so that unbind can remove the listener from the same view.
   */
  private View viewGetVerify;

  private View viewVerifyNow;

  private View viewConfirm;

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_forget_phone, "field 'mLlPhone'", LinearLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'mEtPhone'", EditText.class);
    // The descriptive string names the field and the method in the exception raised when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_forget_get_verify, "field 'mTvGetVerify' and method 'onGetVerifyClick'");
    target.mTvGetVerify = Utils.castView(view, R.id.tv_forget_get_verify, "field 'mTvGetVerify'", TextView.class);
    viewGetVerify = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget_verify, "field 'mBtnVerify' and method 'onVerifyNowClick'");
    target.mBtnVerify = Utils.castView(view, R.id.btn_forget_verify, "field 'mBtnVerify'", Button.class);
    viewVerifyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyNowClick();
      }
    });
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_forget_verify, "field 'mEtVerify'", EditText.class);
    target.mLlPwd = Utils.findRequiredViewAsType(source, R.id.ll_forget_pwd, "field 'mLlPwd'", LinearLayout.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_forget_confirm_aagin, "field 'mEtPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_confirm, "field 'mBtnConfirm' and method 'onConfrimClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_forget_confirm, "field 'mBtnConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfrimClick();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlPhone = null;
    target.mEtPhone = null;
    target.mTvGetVerify = null;
    target.mBtnVerify = null;
    target.mEtVerify = null;
    target.mLlPwd = null;
    target.mEtPwd = null;
    target.mEtPwdAgain = null;
    target.mBtnConfirm = null;

    // Listener removal needs these saved views because the matching fields on the activity were
    // already cleared above.
    viewGetVerify.setOnClickListener(null);
    viewGetVerify = null;
    viewVerifyNow.setOnClickListener(null);
    viewVerifyNow = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
