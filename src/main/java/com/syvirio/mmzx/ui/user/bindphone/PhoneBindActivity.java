/*
 * Links a third-party login to a phone number. The screen shows the third-party avatar and name,
 * takes a phone number and an SMS code, and asks the presenter to send the code or bind the
 * account. Launch data arrive through the intent extras that start() writes, and onCreate binds
 * the views and calls presenter.attachView before anything touches them. The code button becomes
 * enabled only for a valid 11-character number and turns off during a 60-second countdown that the
 * presenter triggers. The confirm button needs an 11-character number and a code of at least 4
 * characters. On success the screen posts FinishEvent and closes.
 */
package com.syvirio.mmzx.ui.user.bindphone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.UserEntity;
import com.syvirio.mmzx.event.FinishEvent;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.util.PhoneUtils;
import com.syvirio.mmzx.util.SharedPrefsUtil;
import com.syvirio.mmzx.util.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 第三方登录绑定界面
 */

public class PhoneBindActivity extends BaseActivity implements PhoneBindContract.PhoneBindView {

    @BindView(R.id.login_third_avatar)
    CircleImageView mIvLogo;

    @BindView(R.id.login_third_title)
    TextView mTvName;

    @BindView(R.id.phoneEditText)
    EditText mEtPhone;


    @BindView(R.id.editText)
    EditText mEtCode;

    @BindView(R.id.login_req_code)
    TextView mBtnGetCode;

    @BindView(R.id.login_third_tip)
    TextView mThirdLoginTip;

    @BindView(R.id.btn_login)
    Button mLoginBtn;
    /**
     * Injected by PhoneBindActivity_MembersInjector; onCreate uses it right after binding, so
     * injection must happen earlier.
     */
    PhoneBindContract.PhoneBindPresenter presenter;

    // 1002表示从qq登录进入绑定界面，1003表示从微信登录进入绑定界面
    private int fromType;

    /**
     * Read from the intent in initData, used to load the avatar and sent with the bind request.
     */
    private String iconUrl;

    /**
     * Read from the intent in initData and passed to bindThirdAccount without being changed.
     */
    private String personToken;

    /**
     * Counts down 60 s in 1 s ticks. Each tick keeps the code button disabled and shows the whole
     * seconds left; for example, 45600 ms left shows 45 through integer division. onFinish
     * re-enables the button with the resend text.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            setCodeButtonEnabled(false);
            mBtnGetCode.setText(getString(R.string.account_get_verification_code_cd,
                    millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            setCodeButtonEnabled(true);
            mBtnGetCode.setText(getString(R.string.tv_resend_code));
        }
    };

    /**
     * Read from preferences in onCreate with 1 as the default, and sent only with the bind
     * request.
     */
    private int role;

    /**
     * The extra keys written here must match the ones initData reads; personName is used only for
     * display.
     */
    public static void start(Context context, int fromType, String iconUrl, String personName, String personToken) {
        Intent intent = new Intent(context, PhoneBindActivity.class);
        intent.putExtra("TYPE_FROM", fromType);
        intent.putExtra("icon_url", iconUrl);
        intent.putExtra("PERSON_NAME", personName);
        intent.putExtra("PERSON_TOKEN", personToken);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        presenter.attachView(this);
        setupTitle();
        initData();
        setupListeners();
        role = SharedPrefsUtil.getInt2(getApplicationContext(), "role", 1);
    }

    private void setupTitle() {
        setTitleText(getString(R.string.phone_verify));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_bind;
    }

    private void setupListeners() {
        // 监听手机号输入框变化
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the code button follows the phone field as it is typed.
                checkPhoneInput();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the confirm button state after a phone edit, so changing only the
                // phone also updates it.
                mLoginBtn.setEnabled(
                        mEtPhone.getText().length() == 11
                                && mEtCode.getText().toString().trim().length() >= 4);
            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Needs exactly 11 characters in the untrimmed phone field and at least 4 trimmed
                // characters in the code. The phone watcher checks the same on phone edits.
                mLoginBtn.setEnabled(
                        mEtPhone.getText().length() == 11
                                && mEtCode.getText().toString().trim().length() >= 4);
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing TYPE_FROM extra defaults to 1002, so it is treated like that login type.
        fromType = intent.getIntExtra("TYPE_FROM", 1002);

        String name = intent.getStringExtra("PERSON_NAME");
        iconUrl = intent.getStringExtra("icon_url");
        personToken = intent.getStringExtra("PERSON_TOKEN");
        mTvName.setText(name);
        timber.log.Timber.d("PhoneBindActivity-initView-" + name + "-" + iconUrl);
        // The icon_defalt_head placeholder is shown until the avatar from iconUrl loads.
        GlideHelper.getAppGlideManager(this).load(iconUrl).placeholderResId(R.drawable.icon_defalt_head).into(mIvLogo);

        // 1003 picks the login_weixin label and every other value the login_qq label; that label
        // and app_name fill regist_not_bind_phone, which is rendered as HTML.
        String tip = getString(R.string.regist_not_bind_phone, fromType == 1003 ? this.getString(R.string.login_weixin) : this.getString(R.string.login_qq), this.getString(R.string.app_name));
        mThirdLoginTip.setText(Html.fromHtml(tip));
    }

    // 根据手机号输入框的内容设置获取验证码按钮
    private void checkPhoneInput() {
        String phoneText = mEtPhone.getText().toString().trim();
        // The trimmed length must be exactly 11. An 11-character text that fails isMobileNumber
        // only shows a toast and leaves the button state unchanged.
        if (phoneText.length() == 11) {
            if (PhoneUtils.isMobileNumber(phoneText)) {
                setCodeButtonEnabled(true);
            } else {
                ToastUtil.showShortToast(getString(R.string.input_right_phone), getApplicationContext());
            }
        } else {
            setCodeButtonEnabled(false);
        }
    }

    // 修改获取验证码按钮状态
    private void setCodeButtonEnabled(boolean enabled) {
        mBtnGetCode.setEnabled(enabled);
        if (enabled) {
            mBtnGetCode.setTextColor(
                    android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimaryOrange));
        } else {
            // The disabled state uses a fixed hex color instead of a color resource.
            mBtnGetCode.setTextColor(Color.parseColor("#d1d1d1"));
        }
    }

    // 点击获取验证码 开始倒计时
    @OnClick(R.id.login_req_code)
    public void onGetCode() {
        // Rechecks the trimmed number with isValidPhone and marks the field with an error instead
        // of sending. The countdown starts only when the presenter reports success through
        // startCountDown.
        if (PhoneUtils.isValidPhone(mEtPhone.getText().toString().trim())) {
            presenter.sendSmsCode(mEtPhone.getText().toString().trim());
        } else {
            mEtPhone.setError(getString(R.string.input_right_phone));
        }
    }

    @OnClick(R.id.btn_login)
    public void onComfirmClick() {
        // The progress shown here is hidden again in onError or onLoginSuccess.
        showDefaultProgress();

        // The trimmed phone and code are sent, and the type argument maps fromType 1002 to "2" and
        // any other value to "1".
        presenter.bindThirdAccount(
                mEtPhone.getText().toString().trim(),
                mEtCode.getText().toString().trim(),
                personToken,
                fromType == 1002 ? "2" : "1",
                iconUrl,
                role);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no tick updates the views after the activity is destroyed.
        countDownTimer.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startCountDown() {
        // Called by the presenter only when the SMS request returns error code "0".
        countDownTimer.start();
    }

    @Override
    public void onSendCodeFailed() {
        ToastUtil.showShortToast(getString(R.string.code_send_faild), getApplicationContext());
    }

    @Override
    public void onError(String msg) {
        // Hides the progress from onComfirmClick before showing the message.
        hideProgress();
        ToastUtil.showShortToast(msg, getApplicationContext());
    }

    @Override
    public void onLoginSuccess(UserEntity user) {
        // Records the sign-in with the analytics agent under "qq" for 1002 and "wx" otherwise,
        // keyed by the user's phone.
        com.umeng.analytics.MobclickAgent.onProfileSignIn(fromType == 1002 ? "qq" : "wx", user.getPhone());
        hideProgress();
        org.greenrobot.eventbus.EventBus.getDefault().post(new FinishEvent());            //通知登录成功
        finish();
    }
}
