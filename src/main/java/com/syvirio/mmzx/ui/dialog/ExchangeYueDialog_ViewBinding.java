/*
 * Connects ExchangeYueDialog to its layout. It assigns the count input, the warning label and the
 * confirm button by id. Confirm and close clicks go through debouncing listeners to onConfimClick
 * and onCloseClick. unbind clears the fields and listeners once.
 */
package com.syvirio.mmzx.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class ExchangeYueDialog_ViewBinding implements Unbinder {
  private ExchangeYueDialog target;

  private View confirmView;

  private View closeView;

  public ExchangeYueDialog_ViewBinding(final ExchangeYueDialog target, View source) {
    this.target = target;

    View view;
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_cash_count, "field 'mEtCount'", EditText.class);
    target.mTvCountWaring = Utils.findRequiredViewAsType(source, R.id.tv_cash_count_waring, "field 'mTvCountWaring'", TextView.class);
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
    // The close view is wired for clicks only and is not stored on the dialog.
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
    ExchangeYueDialog target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCount = null;
    target.mTvCountWaring = null;
    target.mTvConfim = null;

    // Detached so the views no longer point at the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
