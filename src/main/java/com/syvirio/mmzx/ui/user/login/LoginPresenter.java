/*
 * Runs the login screen's server calls (SMS code sending, phone-code login, password login, and
 * the wx and qq logins) and reports each outcome to the attached view. Every call runs its
 * AccountApi request on Schedulers.io() and delivers on the main thread, where the result or error
 * goes to a matching view callback. Each request kind keeps its own Disposable, so repeating a
 * request cancels the earlier one of that kind while different kinds run side by side. attachView
 * must come before any result arrives, and onComplete cancels everything and drops the view.
 */
package com.syvirio.mmzx.ui.user.login;

import android.content.Context;
import android.text.TextUtils;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.exception.ApiException;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.remote.api.AccountApi;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter implements LoginContract.LoginContractPresenter {

    /**
     * Used for the resource strings in error messages and for the analytics calls.
     */
    private Context context;
    private AccountApi repository;
    private LoginContract.LoginContractView loginView;

    /**
     * One handle per request kind; disposing it before each new call means only the latest request
     * of that kind can reach the view.
     */
    private Disposable loginSubscription;
    private Disposable smsSubscription;
    private Disposable wechatSubscription;
    private Disposable qqSubscription;
    private Disposable passwordSubscription;

    public LoginPresenter(Context context,
                          AccountApi repository) {
        this.repository = repository;
        this.context = context;
        Timber.tag("test").i(" dagger:%s rep:%s", this, repository);
    }

    /**
     * Skips null handles (request never started) and already-disposed ones, so it may be called on
     * any field before that field's first request.
     */
    private void dispose(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    @Override
    public void loginByPhoneCode(String phone, String smsCode, final int role) {
        // Cancels an earlier phone-code login still in flight, so two quick taps cannot deliver
        // two user results.
        dispose(loginSubscription);
        // "sms" is sent as the login type and role is forwarded unchanged; the request runs on the
        // io thread and the result switches to the main thread before loginView is touched.
        loginSubscription = repository.loginBySms(phone, smsCode, "sms", role)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                            Timber.d("login %s", user.toString());
                            loginView.onUserInfoReceived(user);
                            com.umeng.analytics.MobclickAgent.onEvent(context, "phone_register");
                        },
                        throwable -> {
                            // ApiException carries a message meant for the user, so it is shown as
                            // is; any other failure, such as network or parsing, shows the generic
                            // login_faild text, and only those failures are logged as warnings.
                            if (throwable instanceof ApiException) {
                                loginView.showLoginFailed(throwable.getMessage());
                            } else {
                                loginView.showLoginFailed(context.getString(R.string.login_faild));
                                Timber.w(throwable);
                            }
                        });
    }

    @Override
    public void sendSmsCode(String phone) {
        dispose(smsSubscription);
        // Asks for a code with the "sms_login" purpose. A normal reply is not yet success: only
        // response code "0" counts as sent, and otherwise the server's msg goes to
        // onSendSmsFailed.
        smsSubscription = repository.sendSms(phone, "sms_login")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse apiResponse) throws Exception {
                        Timber.i("Send Sms Success %s", apiResponse);
                        if ("0".equals(apiResponse.getCode())) {
                            loginView.onSendSmsSuccess();
                        } else {
                            loginView.onSendSmsFailed(apiResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport and parsing errors reach the view only as the generic
                        // code_send_faild text.
                        Timber.w(throwable);
                        Timber.i("Send Sms faild %s", throwable.getMessage());
                        loginView.onSendSmsFailed(context.getString(R.string.code_send_faild));
                    }
                });
    }

    @Override
    public void loginByPassword(String account, String password, int ref) {
        dispose(passwordSubscription);
        // ref is passed through to loginByPwd as given.
        passwordSubscription = repository.loginByPwd(account, password, ref)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pwdUser -> {
                            Timber.i("third loginByPwd Success %s", pwdUser);
                            loginView.onLoginByPwdSuccess(pwdUser);
                            com.umeng.analytics.MobclickAgent.onEvent(context, "pwd_login");
                        },
                        throwable -> {
                            // Unlike phone-code login, every failure is logged here, API errors
                            // included, before the same split between the ApiException message and
                            // the generic message.
                            throwable.printStackTrace();
                            Timber.i("third loginByPwd faild %s", throwable.getMessage());
                            if (throwable instanceof ApiException) {
                                loginView.onLoginByPwdFailed(throwable.getMessage());
                            } else {
                                loginView.onLoginByPwdFailed(context.getString(R.string.login_faild));
                            }
                        });
    }

    @Override
    public void loginByWx(String openId, String unionId, String iconUrl, String nickName) {
        dispose(wechatSubscription);
        // "app" is sent as a fixed second argument alongside the ids and profile data from the wx
        // sign-in.
        wechatSubscription = repository.wxLogin(openId, "app", unionId, iconUrl, nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pwdUser -> {
                            Timber.i("third loginByPwd Success %s", pwdUser);
                            // The analytics profile sign-in is recorded only when the server
                            // returned a non-empty user id; the view is notified either way.
                            if (!TextUtils.isEmpty(pwdUser.getUserId())) {
                                com.umeng.analytics.MobclickAgent.onProfileSignIn("wx", pwdUser.getUserId());
                            }
                            loginView.onLoginByWxSuccess(pwdUser);
                            com.umeng.analytics.MobclickAgent.onEvent(context, "wxlogin");
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                Timber.i("third loginByPwd faild %s", throwable.getMessage());
                                if (throwable instanceof ApiException) {
                                    loginView.onLoginByWxFailed(throwable.getMessage());
                                } else {
                                    loginView.onLoginByWxFailed(context.getString(R.string.login_faild));
                                }
                            }
                        });
    }

    @Override
    public void loginByQq(String openId, String avatar, String nickName) {
        dispose(qqSubscription);
        // Same flow as loginByWx, but the profile sign-in is tagged "qq".
        qqSubscription = repository.qqLogin(openId, avatar, nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pwdUser -> {
                            Timber.i("third loginByPwd Success %s", pwdUser);
                            if (!TextUtils.isEmpty(pwdUser.getUserId())) {
                                com.umeng.analytics.MobclickAgent.onProfileSignIn("qq", pwdUser.getUserId());
                            }
                            loginView.onLoginByQqSuccess(pwdUser);
                            com.umeng.analytics.MobclickAgent.onEvent(context, "qqlogin");
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            Timber.i("third loginByPwd faild %s", throwable.getMessage());
                            if (throwable instanceof ApiException) {
                                loginView.onLoginByQqFailed(throwable.getMessage());
                            } else {
                                loginView.onLoginByQqFailed(context.getString(R.string.login_faild));
                            }
                        });
    }

    /**
     * Must run before any request's result arrives, because every callback dereferences loginView.
     */
    @Override
    public void attachView(LoginContract.LoginContractView view) {
        loginView = view;
    }

    /**
     * Disposed subscriptions deliver nothing further, so no pending result of any of the five
     * kinds reaches the view after this.
     */
    @Override
    public void onComplete() {
        dispose(loginSubscription);
        dispose(smsSubscription);
        dispose(wechatSubscription);
        dispose(qqSubscription);
        dispose(passwordSubscription);
        loginView = null;
    }
}
