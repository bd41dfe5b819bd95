/*
 * Registration screen where the user enters a phone number, an SMS code and a password. Text
 * watchers recheck the inputs on each change. The "get code" view is enabled for an 11-character
 * valid phone. The register button is enabled when all three fields reach their minimum lengths.
 * The presenter answers through this view's callbacks: a sent code starts a 60-second countdown,
 * and a successful registration posts FinishEvent and closes the screen. RegistInjector must set
 * the presenter before onCreate.
 */
package com.syvirio.mmzx.ui.user.regist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.event.FinishEvent;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.util.PhoneUtils;
import com.syvirio.mmzx.util.SharedPrefsUtil;
import com.syvirio.mmzx.util.ToastUtil;

public class RegistAcivity extends BaseActivity implements RegistContract.View {
    /**
     * Package-private so that RegistInjector can assign it before onCreate attaches this view.
     */
    RegistContract.Presenter presenter;

    @BindView(R.id.et_regist_phone)
    EditText mEtPhone;
    @BindView(R.id.et_regist_verify)
    EditText mEtVerify;
    @BindView(R.id.tv_regist_get_verify)
    TextView mTvGetVerify;
    @BindView(R.id.et_regist_pwd)
    EditText mEtPwd;
    @BindView(R.id.btn_regist_regist)
    Button mBtnRegist;
    /**
     * Read once from shared preferences in onCreate, defaulting to 0, and passed unchanged to
     * register.
     */
    private int role;
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RegistAcivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        presenter.attachView(this);
        context = this;
        role = SharedPrefsUtil.getInt2(this, "role", 0);
        bindTextWatchers();
        initToolbar();
    }

    private void initToolbar() {
        setTitleText(getString(R.string.regist));
        setLeftClickListener(view -> onBackPressed());
    }

    private void bindTextWatchers() {
        // A phone change rechecks both the get-code view and the register button. Password and
        // code changes recheck only the button.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkPhone();
                updateRegistButton();
            }

            @Override public void afterTextChanged(Editable editable) {
            }
        });
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateRegistButton();
            }

            @Override public void afterTextChanged(Editable editable) {
            }
        });
        mEtVerify.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateRegistButton();
            }

            @Override public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The inputs are trimmed before their lengths are measured. For example, an 11-character phone
     * with a 3-character code stays disabled until a fourth code character is typed.
     */
    private void updateRegistButton() {
        String phone = mEtPhone.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        String verify = mEtVerify.getText().toString().trim();
        if (phone.length() == 11 && verify.length() >= 4 && pwd.length() >= 6) {
            mBtnRegist.setEnabled(true);
        } else {
            mBtnRegist.setEnabled(false);
        }
    }

    /**
     * Fewer or more than 11 characters disables the get-code view. At 11 characters, an invalid
     * number only shows a toast and leaves the view's state as it was. The toast repeats on each
     * change that leaves 11 invalid characters.
     */
    private void checkPhone() {
        String phone = mEtPhone.getText().toString().trim();
        if (phone.length() == 11) {
            if (PhoneUtils.isValidPhone(phone)) {
                setVerifyButtonEnabled(true);
            } else {
                ToastUtil.showShortToast(getString(R.string.input_right_phone), getApplicationContext());
            }
        } else {
            setVerifyButtonEnabled(false);
        }
    }

    @OnClick(R.id.tv_regist_get_verify)
    public void onGetVerifyClick() {
        // The phone is checked again here before any SMS request is sent.
        if (PhoneUtils.isPhoneNumber(mEtPhone.getText().toString().trim())) {
            presenter.sendSmsCode(mEtPhone.getText().toString().trim());
        } else {
            ToastUtil.showShortToast(getString(R.string.input_right_phone), context);
        }
    }

    /**
     * No validation is done here; the button is enabled only when updateRegistButton's length
     * rules hold.
     */
    @OnClick(R.id.btn_regist_regist)
    public void onRegistClick() {
        String phone = mEtPhone.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        String verify = mEtVerify.getText().toString().trim();
        presenter.register(phone, verify, pwd, role);
    }
    /**
     * Besides toggling enabled state, this switches the text between the theme orange and a fixed
     * grey.
     */
    private void setVerifyButtonEnabled(boolean enabled) {
        mTvGetVerify.setEnabled(enabled);
        if (enabled) {
            mTvGetVerify.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimaryOrange));
        } else {
            mTvGetVerify.setTextColor(Color.parseColor("#d1d1d1"));
        }
    }
    /**
     * Runs for 60 seconds with 1-second ticks. Each tick keeps the get-code view disabled, which
     * overrides any re-enable from checkPhone, and shows the whole seconds left: 59500 ms shows
     * 59. When the timer finishes, the view is re-enabled with resend text.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            setVerifyButtonEnabled(false);
            mTvGetVerify.setText(getString(R.string.account_get_verification_code_cd, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            setVerifyButtonEnabled(true);
            mTvGetVerify.setText(getString(R.string.tv_resend_code));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating views after the activity is destroyed.
        countDownTimer.cancel();
    }

    @Override
    public void onRegistSuccess() {
        // FinishEvent is posted for any subscribed screens before this one closes.
        org.greenrobot.eventbus.EventBus.getDefault().post(new FinishEvent());
        finish();
    }

    @Override
    public void showRegistError(String msg) {
        ToastUtil.showShortToast(msg, context);
    }


    @Override public void startCountDown() {
        countDownTimer.start();
    }

    @Override
    public void showVerifyError(String msg) {
        ToastUtil.showShortToast(msg, context);
    }
}
