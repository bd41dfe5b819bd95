/*
 * Connects ExchangeCashDialog to its layout. It looks up the two inputs, the two warning labels
 * and the confirm button by id and assigns them to the dialog's fields. It also routes clicks on
 * the confirm and close views to onConfimClick and onCloseClick. Debouncing listeners drop repeat
 * clicks that arrive before they re-arm. unbind reverses every assignment and can run only once.
 */
package com.syvirio.mmzx.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class ExchangeCashDialog_ViewBinding implements Unbinder {
  private ExchangeCashDialog target;

  /**
   * Kept so unbind can detach the click listeners; the close view has no matching dialog field.
   */
  private View confirmView;

  private View closeView;

  public ExchangeCashDialog_ViewBinding(final ExchangeCashDialog target, View source) {
    this.target = target;

    View view;
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_cash_count, "field 'mEtCount'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_cash_phone, "field 'mEtPhone'", EditText.class);
    target.mTvCountWaring = Utils.findRequiredViewAsType(source, R.id.tv_cash_count_waring, "field 'mTvCountWaring'", TextView.class);
    target.mTvPhoneWaring = Utils.findRequiredViewAsType(source, R.id.tv_cash_phone_waring, "field 'mTvPhoneWaring'", TextView.class);
    // The confirm view is fetched once and used both as the mTvConfim field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_cash_conrim, "field 'mTvConfim' and method 'onConfimClick'");
    target.mTvConfim = Utils.castView(view, R.id.tv_cash_conrim, "field 'mTvConfim'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfimClick();
      }
    });
    // The close view is only wired for clicks; it is not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.ib_cash_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeCashDialog target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCount = null;
    target.mEtPhone = null;
    target.mTvCountWaring = null;
    target.mTvPhoneWaring = null;
    target.mTvConfim = null;

    // Detaching the listeners stops the views from holding references back to the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
