/*
 * Collects a points count and a phone number, checks both on every keystroke, and turns on the
 * confirm button only once both checks pass. The two validators share the countValid and
 * phoneValid flags. Whichever field becomes valid second is the one that enables confirm. maxCount
 * must be set through showWithMaxCount before input begins; its default of 0 rejects any positive
 * count as too large. On confirm, the count text is parsed again and passed with the phone number
 * to the listener, and then the dialog is dismissed.
 */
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
import com.syvirio.mmzx.util.PhoneUtils;
import com.syvirio.mmzx.util.ToastUtil;

/**
 * Dialog for converting score into cash, sent to a phone number.
 */

public class ExchangeCashDialog extends Dialog {
    @BindView(R.id.et_cash_count)
    EditText mEtCount;
    @BindView(R.id.et_cash_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_cash_count_waring)
    TextView mTvCountWaring;
    @BindView(R.id.tv_cash_phone_waring)
    TextView mTvPhoneWaring;
    @BindView(R.id.tv_cash_conrim)
    TextView mTvConfim;

    /**
     * Receives the parsed count and phone number; while it is null, confirm does nothing and the
     * dialog stays open.
     */
    private OnCashConfirmListener listener;

    /**
     * Results of the most recent validation of each field; the other field's validator reads them
     * to decide whether confirm may be enabled.
     */
    private boolean countValid;
    private boolean phoneValid;
    /**
     * Upper bound for the count, written by showWithMaxCount; it stays 0 until that method is
     * called.
     */
    private int maxCount;

    public interface OnCashConfirmListener {
        /**
         * Confirm button clicked.
         *
         * @param count Entered count.
         * @param phone Input phone number.
         */
        void onConfirm(int count, String phone);
    }

    /**
     * setContentView must run before ButterKnife.bind so the views exist to be found, and bind
     * must run before bindTextWatchers because the watchers are attached to mEtCount and mEtPhone.
     */
    public ExchangeCashDialog(Context context) {
        super(context, R.style.float_dialog);
        setContentView(R.layout.dialog_exchange_cash);
        setCanceledOnTouchOutside(false);
        configureWindow();
        ButterKnife.bind(this);
        bindTextWatchers();
    }

    /**
     * Show dialog with max possible count of points
     */
    public void showWithMaxCount(int maxCount){
        // The bound is stored before show() so the first keystroke is already checked against it.
        this.maxCount = maxCount;
        show();
    }

    /**
     * Bind TextWatchers for dealing with text updates of the EditTexts.
     *
     */
    private void bindTextWatchers() {

        // Re-validates the count after each edit, so the button state always matches the current
        // text.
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
        // Re-validates the phone number after each edit, the same way as the count field.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validatePhone();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Checks run in order: empty, over the maximum, then not a multiple of 100. With maxCount 500,
     * "600" shows the over-limit warning, "350" fails because 350 % 100 is 50, and "300" passes.
     */
    private void validateCount(){
        String inputCount = mEtCount.getText().toString().trim();
        // Reset first so every early exit leaves the flag false and the phone validator cannot
        // enable confirm on stale state.
        countValid = false;
        if (!TextUtils.isEmpty(inputCount)){
            int submitPoints = Integer.valueOf(inputCount);
            // The upper bound is checked before divisibility, so an over-limit multiple of 100
            // such as 600 shows the over-limit text.
            if (submitPoints > maxCount){
                mTvCountWaring.setVisibility(View.VISIBLE);
                mTvCountWaring.setText(R.string.score_conversion_error_over);
                mTvConfim.setEnabled(false);
            }else if(submitPoints % 100 != 0){
                mTvCountWaring.setVisibility(View.VISIBLE);
                mTvCountWaring.setText(R.string.score_conversion_error);
                mTvConfim.setEnabled(false);
            }else {
                // A count of 0 also reaches this branch, because 0 % 100 is 0 and 0 never exceeds
                // a non-negative maxCount.
                mTvCountWaring.setVisibility(View.INVISIBLE);
                countValid = true;
                // Confirm is enabled only if the phone number was already accepted; otherwise
                // validatePhone enables it later.
                if (phoneValid && countValid){
                    mTvConfim.setEnabled(true);
                }
            }

        }else{
            // An empty field disables confirm but leaves the warning text as it was.
            mTvConfim.setEnabled(false);
        }
    }

    /**
     * A candidate must first be exactly 11 characters after trimming, and only then is it passed
     * to PhoneUtils.isPhoneNumber.
     */
    private void validatePhone(){
        String phone = mEtPhone.getText().toString().trim();
        // Cleared at the start of each check, like countValid, so the count validator never sees
        // an outdated success.
        phoneValid = false;
        if(phone.length() == 11){
            boolean result = PhoneUtils.isPhoneNumber(phone);
            if(result) {
                phoneValid = true;
                mTvPhoneWaring.setVisibility(View.INVISIBLE);
                if(phoneValid && countValid){
                    mTvConfim.setEnabled(true);
                }
            }else {
                // A rejected 11-character number produces a toast rather than the inline warning,
                // and the warning's visibility is left unchanged.
                ToastUtil.showShortToast(getContext().getString(R.string.input_right_phone),getContext());
                mTvConfim.setEnabled(false);
            }
        }else{
            // Any length other than 11, including empty input, shows the inline warning and
            // disables confirm.
            mTvPhoneWaring.setVisibility(View.VISIBLE);
            mTvConfim.setEnabled(false);
        }
    }

    /**
     * Called from the constructor; centers the dialog and makes it narrower than the screen.
     */
    public void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = window.getWindowManager().getDefaultDisplay().getWidth();
        // The width is the screen width minus 50dp converted to pixels. For example, if 50dp maps
        // to 150px on a 1080px-wide screen, the dialog is 930px wide.
        params.width = screenWidth - DensityUtils.dip2px(getContext(),50.0F);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * Closing only dismisses; the listener is not told.
     */
    @OnClick
    public void onCloseClick() {
        dismiss();
    }

    /**
     * Runs only when the button is enabled, so both fields passed their last validation. The count
     * text is parsed again here rather than reusing a stored value.
     */
    @OnClick
    public void onConfimClick(){
        if (listener != null){
            listener.onConfirm(Integer.valueOf(mEtCount.getText().toString().trim()),mEtPhone.getText().toString().trim());
            dismiss();
        }
    }

    /**
     * May be called before or after show; only the listener present at click time is used.
     */
    public void setListener(OnCashConfirmListener listener){
        this.listener = listener;
    }
}
