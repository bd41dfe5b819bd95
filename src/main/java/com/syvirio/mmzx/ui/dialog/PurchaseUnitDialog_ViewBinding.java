/*
 * Connects PurchaseUnitDialog to its layout. It assigns the unit input by id and routes debounced
 * clicks on the confirm view to onConfrimCLick. unbind clears the field and the listener once.
 */
package com.syvirio.mmzx.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class PurchaseUnitDialog_ViewBinding implements Unbinder {
  private PurchaseUnitDialog target;

  private View confirmView;

  public PurchaseUnitDialog_ViewBinding(final PurchaseUnitDialog target, View source) {
    this.target = target;

    View view;
    target.mEtUnit = Utils.findRequiredViewAsType(source, R.id.et_dialog_unit, "field 'mEtUnit'", EditText.class);
    // The confirm view has no field on the dialog; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_purcase_confrim, "method 'onConfrimCLick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfrimCLick();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseUnitDialog target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUnit = null;

    // Detaching the listener releases the anonymous class that captures the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
