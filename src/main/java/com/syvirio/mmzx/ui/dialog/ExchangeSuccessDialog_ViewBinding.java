/*
 * Connects ExchangeSuccessDialog to its layout. The confirm view becomes the mTvConfrim field and
 * routes clicks to onConfirmCLick. The two row layouts and two amount labels are assigned by id,
 * and the close view routes clicks to onCashCLick. Both click paths use debouncing listeners, so
 * repeat taps within a short window are dropped. unbind clears the fields and listeners once; a
 * second call throws.
 */
package com.syvirio.mmzx.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class ExchangeSuccessDialog_ViewBinding implements Unbinder {
  private ExchangeSuccessDialog target;

  /**
   * The two wired views are kept only so unbind can remove their click listeners.
   */
  private View confirmView;

  private View closeView;

  public ExchangeSuccessDialog_ViewBinding(final ExchangeSuccessDialog target, View source) {
    this.target = target;

    View view;
    // A single lookup supplies both the field and the click source for the confirm button.
    view = Utils.findRequiredView(source, R.id.tv_exchange_confirm, "field 'mTvConfrim' and method 'onConfirmCLick'");
    target.mTvConfrim = Utils.castView(view, R.id.tv_exchange_confirm, "field 'mTvConfrim'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmCLick();
      }
    });
    target.mLlYue = Utils.findRequiredViewAsType(source, R.id.ll_exchange_yue, "field 'mLlYue'", LinearLayout.class);
    target.mLlCash = Utils.findRequiredViewAsType(source, R.id.ll_exchange_cash, "field 'mLlCash'", LinearLayout.class);
    target.mTvYue = Utils.findRequiredViewAsType(source, R.id.tv_exchange_yue, "field 'mTvYue'", TextView.class);
    target.mTvCash = Utils.findRequiredViewAsType(source, R.id.tv_exchange_cash, "field 'mTvCash'", TextView.class);
    // The close view is wired to onCashCLick, which only dismisses, and has no field on the
    // dialog.
    view = Utils.findRequiredView(source, R.id.ib_exchange_close, "method 'onCashCLick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCashCLick();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeSuccessDialog target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvConfrim = null;
    target.mLlYue = null;
    target.mLlCash = null;
    target.mTvYue = null;
    target.mTvCash = null;

    // Removing the listeners releases the anonymous classes that capture the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
