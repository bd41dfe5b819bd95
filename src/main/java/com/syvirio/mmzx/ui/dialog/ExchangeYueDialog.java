package com.syvirio.mmzx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.util.DensityUtils;

/**
 * Dialog for converting score into balance.
 */

public class ExchangeYueDialog extends Dialog {
    @BindView(R.id.et_cash_count)
    EditText mEtCount;
    @BindView(R.id.tv_cash_count_waring)
    TextView mTvCountWaring;
    @BindView(R.id.tv_cash_conrim)
    TextView mTvConfim;

    private OnYueConfirmListener listener;

    /**
     * Stays 0 until showWithMaxAmount is called, so before that any positive amount is reported as
     * over the limit.
     */
    private int maxAmount;

    public interface OnYueConfirmListener {
        /**
         * Confirm button clicked.
         *
         * @param count Entered count.
         */
        void onConfirm(int count);
    }

    public ExchangeYueDialog(Context context) {
        super(context, R.style.float_dialog);
        setContentView(R.layout.dialog_exchange_yue);
        setCanceledOnTouchOutside(false);
        configureWindow();
        // Bind runs after setContentView so the ids resolve, and before bindTextWatchers, which
        // uses mEtCount.
        ButterKnife.bind(this);
        bindTextWatchers();
    }

    /**
     * Show dialog with max possible amount of points
     */
    public void showWithMaxAmount(int maxCount){
        this.maxAmount = maxCount;
        show();
    }

    /**
     * Bind TextWatchers for dealing with text updates of the EditTexts.
     *
     */
    private void bindTextWatchers() {

        mEtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * Validate whether information is proper to get through to the next stage. If so, then
             * enable the confirm button.
             *
             * @param s The current text.
             * @param start Start position of the changed range.
             * @param before Length of the replaced text.
             * @param count Length of the new text.
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               validateCount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * There is no second field to wait on, so a count that passes both checks enables confirm
     * directly.
     */
    private void validateCount(){
        String inputCount = mEtCount.getText().toString().trim();
        if (!TextUtils.isEmpty(inputCount)){
            int submitPoints = Integer.valueOf(inputCount);
            // Example with maxAmount 500: 600 is over the limit and 150 is not a multiple of 100.
            // Both 200 and 0 pass.
            if (submitPoints > maxAmount){
                mTvCountWaring.setVisibility(View.VISIBLE);
                mTvCountWaring.setText(R.string.score_conversion_error_over);
                mTvConfim.setEnabled(false);
            }else if(submitPoints % 100 != 0){
                mTvCountWaring.setVisibility(View.VISIBLE);
                mTvConfim.setEnabled(false);
                mTvCountWaring.setText(R.string.score_conversion_error);
            }else {
                mTvCountWaring.setVisibility(View.INVISIBLE);
                mTvConfim.setEnabled(true);
            }

        }else{
            // Empty input only disables confirm. The warning keeps its last state.
            mTvConfim.setEnabled(false);
        }
    }


    public void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = window.getWindowManager().getDefaultDisplay().getWidth();
        params.width = screenWidth - DensityUtils.dip2px(getContext(),50.0F);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @OnClick
    public void onCloseClick() {
        dismiss();
    }

    @OnClick
    public void onConfimClick(){
        // With no listener set, the click leaves the dialog open.
        if (listener != null){
            listener.onConfirm(Integer.valueOf(mEtCount.getText().toString().trim()));
            dismiss();
        }
    }

    public void setListener(OnYueConfirmListener listener){
        this.listener = listener;
    }
}
