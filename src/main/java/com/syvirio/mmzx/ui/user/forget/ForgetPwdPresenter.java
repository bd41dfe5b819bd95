/*
 * Sends the three password reset requests through ApiService and reports the results to the
 * attached View. Each request runs on the io scheduler, delivers its result on the Android main
 * thread, and keeps its own Disposable, so repeating a request cancels the earlier one of the same
 * kind. A response with error code "0" counts as success; any other code passes the server message
 * to the view, and a thrown error shows a localized fallback string read through context.
 * onComplete cancels all three requests and drops the view.
 */
package com.syvirio.mmzx.ui.user.forget;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.CallbackPwdEntity;
import com.syvirio.mmzx.data.model.UserInfoByPwdEntity;
import com.syvirio.mmzx.data.network.ApiService;

import timber.log.Timber;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ForgetPwdPresenter implements ForgetPwdContract.Presenter {
    /**
     * Set by ForgetPwdPresenterContextInjector after construction. The error handlers and the
     * analytics call read it, so it must be set before any request fails or a reset succeeds.
     */
    Context context;
    private ApiService repository;
    private ForgetPwdContract.View view;

    /**
     * One handle per request kind, so cancelling a send-code call never affects a pending verify
     * or reset call.
     */
    private Disposable getVerifyDisposable;
    private Disposable verifyDisposable;
    private Disposable resetDisposable;

    public ForgetPwdPresenter(ApiService repository) {
        this.repository = repository;
    }

    /**
     * Tolerates null: a handle that was never created or is already disposed is skipped.
     */
    private void disposeSafely(Disposable disposable) {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void checkVerifyCode(String phone, final String code) {

        // Cancels any verify call still in flight, so only the answer for the latest code reaches
        // the view.
        disposeSafely(verifyDisposable);
        verifyDisposable = repository.callBackPassword(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<CallbackPwdEntity>>() {
                    @Override
                    public void accept(ApiResponse<CallbackPwdEntity> callbackPwdEntityApiResponse) throws Exception {
                        Timber.i("callBackPwd Success %s",callbackPwdEntityApiResponse);
                        if ("0".equals(callbackPwdEntityApiResponse.getErrorCode())) {
                            // Moves the screen to the password panel; the activity keeps the phone
                            // number captured at verify time for the reset.
                            view.showPasswordStep();
                        } else {
                            view.showVerifyError(callbackPwdEntityApiResponse.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.i("callBackPwd faild %s", throwable.getMessage());
                        view.showVerifyError(context.getString(R.string.regist_faild));
                    }
                });
    }

    @Override
    public void requestVerifyCode(String phone) {

        // Cancels an earlier send that is still pending, so a late answer cannot restart the
        // countdown twice.
        disposeSafely(getVerifyDisposable);
        // The second argument is a fixed SMS type string passed unchanged to sendSms.
        getVerifyDisposable = repository.sendSms(phone, "sms_login")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse apiResponse) throws Exception {
                        Timber.i("Send Sms Success %s", apiResponse);
                        if ("0".equals(apiResponse.getErrorCode())) {//发送成功
                            view.startCountDown();
                        } else {//发送失败
                            view.showSendCodeError(apiResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.w(throwable);
                        view.showSendCodeError(context.getString(R.string.code_send_faild));
                    }
                });
    }

    @Override
    public void resetPassword(String phone, String newPwd, String newPwdAgain) {
        disposeSafely(resetDisposable);
        resetDisposable = repository.resetPassword(phone, newPwd, newPwdAgain)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<UserInfoByPwdEntity>>() {
                    @Override
                    public void accept(ApiResponse<UserInfoByPwdEntity> newPwdResponse) throws Exception {
                        Timber.i("newPwd Success %s", newPwdResponse);
                        if ("0".equals(newPwdResponse.getErrorCode())) {
                            view.onResetSuccess(newPwdResponse.getData());
                            // The analytics event is logged only after the view has been told the
                            // reset succeeded, and it uses the injected context rather than the
                            // view.
                            MobclickAgent.onEvent(context, "change_pwd");
                        } else {
                            view.showResetError(newPwdResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.i("newPwd faild %s", throwable.getMessage());
                        view.showResetError(context.getString(R.string.regist_faild));
                    }
                });

    }


    /**
     * The callbacks read view when responses arrive, so attachView must run before any request is
     * made.
     */
    @Override
    public void attachView(ForgetPwdContract.View o) {
        this.view = o;
    }

    @Override
    public void onComplete() {
        // Disposes all three requests before nulling the view, so no pending callback runs against
        // a null view.
        disposeSafely(getVerifyDisposable);

        disposeSafely(verifyDisposable);

        disposeSafely(resetDisposable);

        view = null;
    }

}
