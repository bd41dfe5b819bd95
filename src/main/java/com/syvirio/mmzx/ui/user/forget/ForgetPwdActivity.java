/*
 * Runs a two-step password reset screen: the user first enters a phone number and SMS code, then
 * enters a new password twice. Text watchers enable or disable the get-code, verify and confirm
 * controls as the fields change, and the click handlers pass the input to the presenter. The
 * presenter answers through the View callbacks: startCountDown locks the get-code control for 60
 * seconds, showPasswordStep swaps the phone panel for the password panel, and onResetSuccess
 * broadcasts a FinishEvent and closes the screen. The step field records which panel is showing,
 * so the back key can return from the password panel to the phone panel.
 */
package com.syvirio.mmzx.ui.user.forget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.UserInfoByPwdEntity;
import com.syvirio.mmzx.event.FinishEvent;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.util.PhoneUtils;
import com.syvirio.mmzx.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdContract.View {

    /**
     * Assigned by ForgetPwdActivityPresenterInjector. It must be set before onCreate, which calls
     * attachView on it.
     */
    ForgetPwdContract.Presenter presenter;
    @BindView(R.id.ll_forget_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.et_forget_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_forget_get_verify)
    TextView mTvGetVerify;
    @BindView(R.id.btn_forget_verify)
    Button mBtnVerify;
    @BindView(R.id.et_forget_verify)
    EditText mEtVerify;
    @BindView(R.id.ll_forget_pwd)
    LinearLayout mLlPwd;
    @BindView(R.id.et_forget_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_forget_confirm_aagin)
    EditText mEtPwdAgain;
    @BindView(R.id.btn_forget_confirm)
    Button mBtnConfirm;
    /**
     * Current panel: 1000 means the phone and code panel is showing and 1001 means the password
     * panel; only switchStep and onKeyDown change it.
     */
    private int step = 1000;
    private Context context;
    /**
     * Counts down 60 seconds in 1-second ticks and is started only by startCountDown; the get-code
     * control stays disabled while it runs and is re-enabled with resend text when it ends.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long l) {
            setVerifyButtonEnabled(false);
            // Converts the milliseconds left to whole seconds by integer division, so 45800 ms
            // shows as 45.
            mTvGetVerify.setText(getString(R.string.account_get_verification_code_cd,l/1000));
        }

        @Override
        public void onFinish() {
            setVerifyButtonEnabled(true);
            mTvGetVerify.setText(getString(R.string.tv_resend_code));
        }
    };

    /**
     * Opens the screen without the type extra, so initTitle falls back to the password retrieval
     * title.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    /**
     * The boolean is stored under the key type, which initTitle reads to choose between the
     * change-password title and the retrieval title.
     */
    public static void startWithType(Context context, boolean showChangePwdTitle) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra("type", showChangePwdTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the text watchers are attached and before the presenter can
        // call back into them.
        ButterKnife.bind(this);
        context = this;
        presenter.attachView(this);
        initTitle();
        addTextWatchers();
    }

    private void initTitle() {

        boolean isChangePwdTitle = getIntent().getBooleanExtra("type", false);
        if (isChangePwdTitle) {
            setTitleText(getString(R.string.personal_info_change_pwd));
        } else {
            setTitleText(getString(R.string.password_retrieval));
        }
        // This button calls onBackPressed directly, so unlike the hardware back key handled in
        // onKeyDown, it leaves the screen even from the password panel.
        setLeftClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Enables the get-code control only for an 11-character trimmed number that PhoneUtils
     * accepts. An 11-character number it rejects shows a toast and leaves the control as it was,
     * and any other length disables the control.
     */
    private void updateVerifyButton() {
        String phoneNumber = mEtPhone.getText().toString().trim();
        if (phoneNumber.length() == 11) {
            if (PhoneUtils.isValidPhone(phoneNumber)) {
                setVerifyButtonEnabled(true);
            } else {
                ToastUtil.showShortToast(getString(R.string.input_right_phone),getApplicationContext());
            }
        } else {
            setVerifyButtonEnabled(false);
        }
    }

    private void updateVerifyNowButton() {
        String phoneNumber = mEtPhone.getText().toString().trim();
        String code = mEtVerify.getText().toString().trim();
        // Only lengths are checked here: for example, 11 digits with a 4-digit code enables
        // verify. Whether the code is correct is decided by the presenter's request.
        if (phoneNumber.length() == 11 && code.length() >= 4) {
            mBtnVerify.setEnabled(true);
        } else {
            mBtnVerify.setEnabled(false);
        }
    }

    /**
     * Runs on each change to the repeat field. If the first password has fewer than 6 trimmed
     * characters, it shows a toast and returns without touching the confirm button. Otherwise,
     * confirm is enabled only when both trimmed entries are equal.
     */
    private void updateConfirmButton() {
        String pwdAgain = mEtPwdAgain.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        if (pwd.length() < 6) {
            ToastUtil.showShortToast(getString(R.string.pwd_min_6),context);
            return;
        }
        if (pwdAgain.equals(pwd)) {
            mBtnConfirm.setEnabled(true);
        } else {
            mBtnConfirm.setEnabled(false);
        }
    }

    private void addTextWatchers() {
        // Phone edits refresh both the get-code control and the verify button, because verify also
        // needs a full-length phone number.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateVerifyButton();
                updateVerifyNowButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateVerifyNowButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only the repeat field is watched, so editing the first password alone does not refresh
        // the confirm button.
        mEtPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateConfirmButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    /**
     * Passing true shows the phone panel and passing false shows the password panel; exactly one
     * of the two layouts is visible afterwards.
     */
    private void switchStep(boolean forget) {
        if (forget) {
            step = 1000;
            mLlPhone.setVisibility(View.VISIBLE);
            mLlPwd.setVisibility(View.GONE);
        } else {
            step = 1001;
            mLlPhone.setVisibility(View.GONE);
            mLlPwd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consuming the back key on the password panel returns the user to the phone panel instead
        // of finishing the activity.
        if (KeyEvent.KEYCODE_BACK == keyCode && step == 1001) {
            switchStep(true);
            step = 1000;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Phone number captured when the code is verified. onConfrimClick sends this value, so
     * onVerifyNowClick must set it before the reset.
     */
    String phone;
    /**
     * Besides enabling or disabling, recolours the get-code text: the orange theme colour when
     * active, light grey when disabled.
     */
    private void setVerifyButtonEnabled(boolean isEnable) {
        mTvGetVerify.setEnabled(isEnable);
        if (isEnable) {
            mTvGetVerify.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryOrange));
        } else {
            mTvGetVerify.setTextColor(Color.parseColor("#d1d1d1"));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The click listeners for these handlers are attached in ForgetPwdActivity_ViewBinding, not
     * through ids in this annotation.
     */
    @OnClick
    public void onVerifyNowClick() {
         phone = mEtPhone.getText().toString().trim();
        String code = mEtVerify.getText().toString().trim();
        presenter.checkVerifyCode(phone, code);
    }

    @OnClick
    public void onGetVerifyClick() {
        String phone = mEtPhone.getText().toString().trim();
        presenter.requestVerifyCode(phone);
    }

    @OnClick
    public void onConfrimClick() {
        String newPwdAgain = mEtPwdAgain.getText().toString().trim();
        String newPwd = mEtPwd.getText().toString().trim();
        // Both password entries are sent trimmed, and the presenter passes them on to the
        // repository unchanged.
        presenter.resetPassword(phone, newPwd, newPwdAgain);
    }

    @Override
    public void showPasswordStep() {
        // Reached when the presenter receives error code "0" for the code check.
        switchStep(false);
    }

    @Override
    public void showVerifyError(String message) {
        ToastUtil.showShortToast(message,context);
    }

    @Override
    public void startCountDown() {
        // Called only when the SMS send request reports success, so a failed send does not lock
        // the control.
        countDownTimer.start();
    }

    @Override
    public void showSendCodeError(String message) {
        ToastUtil.showShortToast(message,context);
    }

    @Override
    public void onResetSuccess(UserInfoByPwdEntity data) {
        // Posts a plain FinishEvent on the default bus for any subscribers, then closes the screen.
        EventBus.getDefault().post(new FinishEvent());
        finish();
    }

    @Override
    public void showResetError(String message) {
        ToastUtil.showShortToast(message,context);
    }
}
