/*
 * Asks for a unit as text and passes the trimmed text to a listener when confirm is clicked. Blank
 * input is ignored.
 */
package com.syvirio.mmzx.ui.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.syvirio.mmzx.R;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Dialog for input with a unit.
 */

public class PurchaseUnitDialog extends Dialog {
    @BindView(R.id.et_dialog_unit)
    EditText mEtUnit;

    private OnUnitConfirmListener listener;

    public void setOnUnitConfirmListener(OnUnitConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnUnitConfirmListener {
        /**
         * Confirm button clicked.
         *
         * @param unit Input unit.
         */
        void onConfirm(String unit);
    }


    /**
     * Empty text after trimming does nothing. With no listener set, nothing happens either, and
     * the dialog stays open.
     */
    @OnClick
    public void onConfrimCLick(){
        String unit = mEtUnit.getText().toString().trim();
        if(!TextUtils.isEmpty(unit)) {
            if (listener != null) {
                // The dialog is dismissed before the listener runs, so the listener can show other
                // UI without this dialog on top.
                dismiss();
                listener.onConfirm(unit);
            }
        }
    }

    protected PurchaseUnitDialog() {
        super(null);
    }
}
