/*
 * Runs the two network calls of phone binding, sending an SMS code and binding the third-party
 * account. Each runs on the io scheduler and delivers its result on the main thread. Each request
 * kind keeps its own Disposable, so a repeat call cancels the one before it. The view set by
 * attachView receives every result, and onComplete cancels the pending SMS request and drops the
 * view.
 */
package com.syvirio.mmzx.ui.user.bindphone;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.exception.ApiException;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.UserEntity;
import com.syvirio.mmzx.data.remote.api.AccountApi;

import io.reactivex.functions.Consumer;

public class PhoneBindPresenterImpl implements PhoneBindContract.PhoneBindPresenter {

    private PhoneBindContract.PhoneBindView view;
    private AccountApi userRepository;
    private io.reactivex.disposables.Disposable loginDisposable;
    private io.reactivex.disposables.Disposable sendCodeDisposable;

    /**
     * Package-visible so BindPhoneContextInjector can set it after construction; used only for the
     * bind_faild fallback text.
     */
    Context context;

    private io.reactivex.disposables.Disposable thirdLoginDisposable;

    public PhoneBindPresenterImpl(AccountApi repository) {
        this.userRepository = repository;
        timber.log.Timber.tag("test").i(" dagger:%s rep:%s", this, repository);
    }

    private void disposeSafely(io.reactivex.disposables.Disposable disposable) {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void sendSmsCode(String number) {
        disposeSafely(sendCodeDisposable);
        // Every code request is sent with "sms_login" as its second argument.
        sendCodeDisposable = userRepository.sendSms(number, "sms_login")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse response) throws Exception {
                        timber.log.Timber.i("Send Sms Success %s", response);
                        // Only error code "0" starts the countdown; any other code, like any
                        // thrown error, goes to onSendCodeFailed.
                        if ("0".equals(response.getErrorCode())) {
                            view.startCountDown();
                        } else {
                            view.onSendCodeFailed();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        timber.log.Timber.w(throwable);
                        view.onSendCodeFailed();
                    }
                });
    }

    @Override
    public void bindThirdAccount(String number, String code, String personToken, String type, String iconUrl, int role) {
        disposeSafely(thirdLoginDisposable);
        // The stream already yields a UserEntity rather than an ApiResponse, so there is no
        // error-code check here. Failures arrive through the error consumer instead.
        thirdLoginDisposable = userRepository.bindPhone(
                number,
                code,
                personToken,
                type,
                iconUrl,
                role)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<UserEntity>) (user) -> {
                    timber.log.Timber.i("third login Success %s", user);
                    view.onLoginSuccess(user);
                }, (throwable) -> {
                    timber.log.Timber.i("third login faild %s", throwable.getMessage());
                    // ApiException messages are shown as they are, while any other failure shows
                    // bind_faild from the injected context.
                    if (throwable instanceof ApiException) {
                        view.onError(throwable.getMessage());
                    } else {
                        view.onError(context.getString(R.string.bind_faild));
                    }
                });
    }

    @Override
    public void attachView(PhoneBindContract.PhoneBindView view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        disposeSafely(loginDisposable);
        disposeSafely(sendCodeDisposable);
        // Releases the view reference so the presenter no longer holds the activity.
        view = null;
    }
}
