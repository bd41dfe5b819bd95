/*
 * Runs the login screen, which offers phone plus password, phone plus SMS code, QQ and WeChat
 * sign-in, and returns RESULT_OK or RESULT_CANCELED to the caller. Text watchers keep the login
 * and verify controls enabled only for plausible input. Clicks hand that input to the injected
 * presenter, which answers through the LoginContractView callbacks. QQ and WeChat sign-in first go
 * through their auth helpers, which report to the LoginListener methods; those store the
 * third-party profile and forward it to the presenter. Each server-side login success ends in
 * navigateAfterLogin, and the shared loginType field decides which server login a third-party
 * result triggers.
 */
package com.syvirio.mmzx.ui.user.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.chat.ChatMessageDispatcher;
import com.syvirio.mmzx.data.model.UserEntity;
import com.syvirio.mmzx.data.model.UserInfoByPwdEntity;
import com.syvirio.mmzx.event.FinishEvent;
import com.syvirio.mmzx.share.model.LoginListener;
import com.syvirio.mmzx.share.model.ThirdInfo;
import com.syvirio.mmzx.share.qq.QqAuthHelper;
import com.syvirio.mmzx.wechat.WechatManager;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.MainActivity;
import com.syvirio.mmzx.ui.user.bindphone.PhoneBindActivity;
import com.syvirio.mmzx.ui.user.forget.ForgetPwdActivity;
import com.syvirio.mmzx.ui.user.regist.RegistAcivity;
import com.syvirio.mmzx.ui.web.WebActivity;
import com.syvirio.mmzx.util.PhoneUtils;
import com.syvirio.mmzx.util.SharedPrefsUtil;
import com.syvirio.mmzx.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements LoginListener for the QQ and WeChat auth results and the contract view for presenter
 * results; the presenter is never created here, only injected.
 */
public class LoginActivity extends BaseActivity implements LoginListener, LoginContract.LoginContractView {

    private static final String TAG = LoginActivity.class.getName();
    @BindView(R.id.view_login_pwd)
    View mLoginPwdBottom;
    @BindView(R.id.view_login_phone)
    View mLoginPwdPhone;
    @BindView(R.id.et_login_phone)
    EditText mEtPhone;
    @BindView(R.id.ll_login_et_pwd)
    LinearLayout mLlEtPwd;
    @BindView(R.id.ll_login_et_phone)
    LinearLayout mLlEtPhone;
    @BindView(R.id.et_login_type_pwd)
    EditText mEtLoginPwd;
    @BindView(R.id.et_login_type_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.btn_login_login)
    Button mBtnLogin;
    @BindView(R.id.tv_login_forget)
    TextView mTvForget;
    @BindView(R.id.tv_login_verify)
    TextView mTvVerify;
    @BindView(R.id.ll_login_pwd)
    LinearLayout mLLoginPwdLayout;
    @BindView(R.id.ll_login_phone)
    LinearLayout mLLoginPhoneLayout;
    /**
     * Assigned from outside through LoginActivityInjector. onCreate calls presenter.attachView, so
     * it must be set before onCreate runs.
     */
    LoginContract.LoginContractPresenter presenter;
    ChatMessageDispatcher chatDispatcher;
    private Context context;
    private QqAuthHelper qqLogin;
    private WechatManager wxLogin;
    // 1000 密码登录, 1001 验证码登录, 1002 QQ登录, 1003 微信登录
    private int loginType = 1001;
    /**
     * Set only in onLoginSuccess; navigateAfterLogin treats a non-null value as the sign of a
     * third-party login when deciding on phone binding.
     */
    private ThirdInfo thirdPartyLoginResult;
    /**
     * Read once in onCreate from shared preferences, with 1 as the default, and sent with password
     * and code logins.
     */
    private int role;
    /**
     * Counts down 60 s in 1 s ticks once onSendSmsSuccess starts it. While it runs, the verify
     * control is disabled and shows whole seconds left, e.g. 42700 ms gives 42 by integer
     * division; onFinish re-enables it with the resend text.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            setVerifyEnabled(false);
            mTvVerify.setText(getString(R.string.account_get_verification_code_cd, (millisUntilFinished) / 1000));
        }

        @Override
        public void onFinish() {
            setVerifyEnabled(true);
            mTvVerify.setText(getString(R.string.tv_resend_code));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a login already exists, opens the main screen for the stored role and returns
        // before views are bound, the bus is joined or the presenter is attached.
        if (isLoggedIn()) {
            MainActivity.start(getRoleId(), this);
            finish();
            return;
        }
        // Registered here and unregistered in onDestroy. Any FinishEvent posted on the bus finishes
        // this screen.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        context = this;
        role = SharedPrefsUtil.getInt2(getApplicationContext(), "role", 1);
        initTitleBar();
        addInputWatchers();
        // Attached last, after views and watchers exist, so presenter callbacks can touch the
        // bound views.
        presenter.attachView(this);
    }

    private void initTitleBar() {
        setTitleText(getString(R.string.login));
        // The title back action and onBackPressed both report RESULT_CANCELED to the caller of
        // start().
        setLeftClickListener(view -> {
            setResult(RESULT_CANCELED);
            this.finish();
        });
        setRightText(getString(R.string.regist),
                view -> RegistAcivity.start(context));
    }

    /**
     * Each watcher reruns the check for its own field on every change; the two credential watchers
     * also switch loginType to their mode.
     */
    private void addInputWatchers() {
        //手机号
        this.mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkPhoneInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //密码
        this.mEtLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginType = 1000;
                checkPwdInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //验证码
        this.mEtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginType = 1001;
                checkPhoneLoginInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shared by the phone check and the countdown. While the countdown runs, each onTick disables
     * the control again, so an enable from a phone edit lasts at most one second.
     */
    private void setVerifyEnabled(boolean enabled) {
        mTvVerify.setEnabled(enabled);
        if (enabled) {
            mTvVerify.setTextColor(Color.parseColor("#FB9607"));
        } else {
            mTvVerify.setTextColor(Color.parseColor("#d1d1d1"));
        }
    }

    /**
     * Runs on each phone edit. An 11-character number that passes isMobileNumber enables verify,
     * then enables login only if the visible credential is long enough: at least 4 characters for
     * a code, more than 5 (so 6) for a password. Any other length disables both controls; an
     * 11-character number that fails the check only shows a toast and leaves the controls as they
     * were.
     */
    private void checkPhoneInput() {
        String str = mEtPhone.getText().toString().trim();
        if (str.length() == 11) {
            if (PhoneUtils.isMobileNumber(str)) {
                setVerifyEnabled(true);
                if (mLlEtPhone.isShown()) {
                    if (mEtLoginPhone.getText().toString().trim().length() >= 4) {
                        mBtnLogin.setEnabled(true);
                    } else mBtnLogin.setEnabled(false);
                } else if (mLlEtPwd.isShown()) {
                    if (mEtLoginPwd.getText().toString().trim().length() > 5) {
                        mBtnLogin.setEnabled(true);
                    } else mBtnLogin.setEnabled(false);
                }
            } else {
                ToastUtil.showShortToast(getString(R.string.input_right_phone), getApplicationContext());
            }
        } else {
            mBtnLogin.setEnabled(false);
            setVerifyEnabled(false);
        }
    }

    /**
     * A password of more than 5 characters, e.g. 6, plus a valid 11-character phone enables login.
     * A shorter password or a phone of any other length disables it, and an invalid 11-character
     * phone only shows a toast.
     */
    private void checkPwdInput() {
        if (mEtLoginPwd.getText().toString().trim().length() > 5) {
            String phoneString = mEtPhone.getText().toString().trim();
            if (phoneString.length() == 11) {
                if (PhoneUtils.isMobileNumber(phoneString)) {
                    mBtnLogin.setEnabled(true);
                } else {
                    ToastUtil.showShortToast(getString(R.string.input_right_phone), getApplicationContext());
                }
            } else {
                mBtnLogin.setEnabled(false);
            }
        } else {
            mBtnLogin.setEnabled(false);
        }
    }

    /**
     * Same rule as checkPwdInput but for the SMS code, which needs at least 4 characters.
     */
    private void checkPhoneLoginInput() {
        if (mEtLoginPhone.getText().toString().trim().length() >= 4) {
            String phoneString = mEtPhone.getText().toString().trim();
            if (phoneString.length() == 11) {
                if (PhoneUtils.isMobileNumber(phoneString)) {
                    mBtnLogin.setEnabled(true);
                } else {
                    ToastUtil.showShortToast(getString(R.string.input_right_phone), getApplicationContext());
                }
            } else {
                mBtnLogin.setEnabled(false);
            }
        } else {
            mBtnLogin.setEnabled(false);
        }
    }

    /**
     * Sends the trimmed phone to the presenter. The countdown starts only when the presenter later
     * calls onSendSmsSuccess, so a failed send leaves verify clickable.
     */
    @OnClick
    public void onVerifyClick() {
        if (PhoneUtils.isValidPhone(mEtPhone.getText().toString().trim())) {
            presenter.sendSmsCode(mEtPhone.getText().toString().trim());
        } else {
            ToastUtil.showShortToast(getString(R.string.input_right_phone), context);
        }
    }

    /**
     * TextView children get the colour as text colour; any other child gets it as background
     * colour.
     */
    private void setTabSelected(LinearLayout layout, boolean selected) {
        int color;
        if (selected) {
            color = getResources().getColor(R.color.colorPrimaryOrange);
        } else {
            color = getResources().getColor(R.color.color_757575);
        }

        int childNums = layout.getChildCount();
        for (int i = 0; i < childNums; i++) {
            final View child = layout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            } else {
                child.setBackgroundColor(color);
            }
        }
    }

    @OnClick
    public void onLoginPwdClick(View view) {
        // Clearing the code field runs its watcher, which sets loginType to 1001 and disables
        // login, so the assignment to 1000 below has to come after it.
        mEtLoginPhone.setText("");
        mLoginPwdBottom.setVisibility(View.VISIBLE);
        mLoginPwdPhone.setVisibility(View.GONE);
        mLlEtPwd.setVisibility(View.VISIBLE);
        mLlEtPhone.setVisibility(View.GONE);
        mTvForget.setVisibility(View.VISIBLE);
        loginType = 1000;
        setTabSelected(mLLoginPwdLayout, true);
        setTabSelected(mLLoginPhoneLayout, false);
    }

    /**
     * Mirror of onLoginPwdClick, except that the forget link becomes INVISIBLE rather than GONE
     * and so keeps its space in the layout.
     */
    @OnClick
    public void onLoginPhoneClick(View view) {
        loginType = 1001;
        mEtLoginPwd.setText("");
        mLoginPwdBottom.setVisibility(View.GONE);
        mLoginPwdPhone.setVisibility(View.VISIBLE);
        mLlEtPwd.setVisibility(View.GONE);
        mLlEtPhone.setVisibility(View.VISIBLE);
        mTvForget.setVisibility(View.INVISIBLE);
        setTabSelected(mLLoginPwdLayout, false);
        setTabSelected(mLLoginPhoneLayout, true);
    }

    @OnClick
    public void onProtocalClick() {
        WebActivity.start(this, "", "http://web.appvendor.example/userProtocol.html");
    }

    @OnClick
    public void onLoginClick() {
        showProgress(getString(R.string.login_ing));
        // The mode comes from the visible indicator view, not from loginType, and loginType is
        // rewritten to match. The progress shown above is hidden by a presenter failure callback
        // or by navigateAfterLogin.
        if (mLoginPwdPhone.isShown()) {
            //验证码登录
            loginType = 1001;
            String mobile = mEtPhone.getText().toString().trim();
            String captcha = mEtLoginPhone.getText().toString().trim();
            presenter.loginByPhoneCode(mobile, captcha, role);
        } else {
            //密码登录
            loginType = 1000;
            String mobile = mEtPhone.getText().toString().trim();
            String password = mEtLoginPwd.getText().toString().trim();
            presenter.loginByPassword(mobile, password, role);
        }
    }

    @OnClick
    public void onForgetClick() {
        ForgetPwdActivity.start(context);
    }

    @OnClick
    public void onQQClick() {
        // Set before auth starts because onLoginSuccess reads it to choose loginByQq.
        loginType = 1002;
        // The helper is built on first use and reused; its outcome arrives through onLoginSuccess,
        // onLoginError or onLoginCancel.
        if (qqLogin == null) {
            qqLogin = new QqAuthHelper(this);
        }
        showProgress(getString(R.string.login_ing));
        qqLogin.login(this, this);
    }

    @OnClick
    public void onWxClick() {
        // Same flow as onQQClick, with the WeChat helper built on the application context;
        // onDestroy clears its callback.
        loginType = 1003;
        if (wxLogin == null) {
            wxLogin = new WechatManager(getApplicationContext());
        }
        showProgress(getString(R.string.login_ing));
        wxLogin.sendAuth(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to each helper that exists, whatever the request code; a helper is
        // null until its first login click.
        if (qqLogin != null) qqLogin.handleActivityResult(requestCode, resultCode, data);
        if (wxLogin != null) wxLogin.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wxLogin != null) {
            wxLogin.clearCallback();
        }
        // Drops the bus subscription made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(FinishEvent event) {
        timber.log.Timber.d("LoginActivity-LoginFinishEvent", new Object[0]);
        finish();
    }

    /**
     * 登录成功
     */
    @Override
    public void onLoginSuccess(ThirdInfo model) {
        // The work runs on the UI thread whatever thread the helper calls from. It stores the
        // profile for navigateAfterLogin, then asks the presenter for the server login that
        // matches loginType; a null model does nothing further.
        runOnUiThread(() -> {
            if (model != null) {
                timber.log.Timber.d("LoginActivity-onComplete:%s", model);
                thirdPartyLoginResult = model;
                if (loginType == 1002) {
                    //qq登录
                    presenter.loginByQq(model.getUserUniqueId(), model.getIconUrl(), model.getNickname());
                } else if (loginType == 1003) {
                    //wx登录
                    presenter.loginByWx(model.getUserUniqueId(), model.getUnionId(), model.getIconUrl(), model.getNickname());
                }
            }
        });
    }

    /**
     * 登录失败
     */
    @Override
    public void onLoginError() {
        timber.log.Timber.d("LoginActivity-onError", new Object[0]);
        // Only hides progress; no message is shown to the user.
        hideProgress();
    }

    /**
     * 登录取消
     */
    @Override
    public void onLoginCancel() {
        hideProgress();
        timber.log.Timber.d("LoginActivity-onCancel", new Object[0]);
    }

    /**
     * 收到用户信息后转换为登录结果，手机号为空时跳转到绑定手机界面
     */
    @Override
    public void onUserInfoReceived(UserEntity entity) {
        // Card, isAsk, role, phone and the token that phone binding needs are copied.
        UserInfoByPwdEntity infoByPwdEntity = new UserInfoByPwdEntity();
        infoByPwdEntity.setCard(entity.getCard());
        infoByPwdEntity.setIsAsk(entity.getIsAsk());
        infoByPwdEntity.setRole(entity.getRole());
        infoByPwdEntity.setPhone(entity.getPhone());
        infoByPwdEntity.setToken(entity.getToken());
        navigateAfterLogin(infoByPwdEntity);
    }

    @Override
    public void showLoginFailed(String msg) {
        hideProgress();
        timber.log.Timber.d(TAG + "-showLoginFailed-" + msg, new Object[0]);
        ToastUtil.showShortToast(msg, this);
    }

    @Override
    public void onSendSmsSuccess() {
        timber.log.Timber.d(TAG + "-sendSmsSuccess", new Object[0]);
        // The first tick comes right away, so verify is disabled from the moment the send
        // succeeds.
        countDownTimer.start();
    }

    @Override
    public void onSendSmsFailed(String msg) {
        timber.log.Timber.d(TAG + "-sendSmsFailed-" + msg, new Object[0]);
        // The user sees a fixed message; msg goes only to the log.
        ToastUtil.showShortToast(getString(R.string.code_send_faild), getApplicationContext());
    }

    @Override
    public void onLoginByPwdSuccess(UserInfoByPwdEntity entity) {
        timber.log.Timber.d(TAG + "-loginByPwdSuccess", new Object[0]);
        navigateAfterLogin(entity);
    }

    @Override
    public void onLoginByPwdFailed(String msg) {
        hideProgress();
        timber.log.Timber.d(TAG + "-loginByPwdFaild-" + msg, new Object[0]);
        ToastUtil.showShortToast(msg, context);
    }

    @Override
    public void onLoginByWxSuccess(UserInfoByPwdEntity entity) {
        timber.log.Timber.d(TAG + "-loginByWxSuccess-" + entity, new Object[0]);
        navigateAfterLogin(entity);
    }

    @Override
    public void onLoginByWxFailed(String msg) {
        hideProgress();
        timber.log.Timber.d(TAG + "-loginByWxFaild-" + msg, new Object[0]);
        ToastUtil.showShortToast(msg, context);
    }

    @Override
    public void onLoginByQqSuccess(UserInfoByPwdEntity entity) {
        timber.log.Timber.d(TAG + "-loginByQqSuccess-" + entity, new Object[0]);
        navigateAfterLogin(entity);
    }

    /**
     * Common end of every server-side login success. An empty phone after a third-party login
     * opens phone binding with the stored avatar, nickname, loginType and the server token, and
     * this screen stays open. Otherwise the caller gets RESULT_OK and the screen closes. E.g. a
     * WeChat login whose entity has phone "" goes to binding with loginType 1003.
     */
    private void navigateAfterLogin(UserInfoByPwdEntity entity) {
        hideProgress();
        String phone = entity.getPhone();
        timber.log.Timber.d(TAG + "-toNextActivity-1-" + entity, new Object[0]);
        if (TextUtils.isEmpty(phone) && thirdPartyLoginResult != null) {
            //第三方登录未绑定手机号，跳转到绑定手机界面
            PhoneBindActivity.start(context, loginType,
                    thirdPartyLoginResult.getIconUrl(), thirdPartyLoginResult.getNickname(), entity.getToken());
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onLoginByQqFailed(String msg) {
        hideProgress();
        timber.log.Timber.d(TAG + "-loginByQqFaild-" + msg, new Object[0]);
        ToastUtil.showShortToast(msg, context);
    }

    /**
     * Opens the screen for a result with request code 245; FLAG_ACTIVITY_SINGLE_TOP reuses an
     * instance already on top instead of stacking another. The caller gets RESULT_OK from
     * navigateAfterLogin and RESULT_CANCELED from either back action.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, 245);
    }
}
