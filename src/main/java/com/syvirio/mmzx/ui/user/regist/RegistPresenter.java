/*
 * Runs the registration and SMS-code requests and reports their results to the attached view. Each
 * request runs on an IO thread and is observed on the main thread. Each has its own disposable,
 * and an earlier request of the same kind is disposed before a new one is started. A successful
 * registration also stores the user locally and records an analytics event. context and
 * localDataSource are set after construction by RegistPresenter_MembersInjector. onComplete
 * disposes both requests and detaches the view.
 */
package com.syvirio.mmzx.ui.user.regist;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.entity.UserInfoMapper;
import com.syvirio.mmzx.data.network.ApiService;

/**
 * Presenter of `RegistAcivity`
 */
public class RegistPresenter implements RegistContract.Presenter {
    private io.reactivex.disposables.Disposable registDisposable;
    private io.reactivex.disposables.Disposable smsDisposable;
    private ApiService repository;
    private RegistContract.View view;
    Context context;
    /**
     * Package-private and assigned by RegistPresenter_MembersInjector. The success branch of
     * register writes to it.
     */
    UserDao localDataSource;

    public RegistPresenter(ApiService repository) {
        this.repository = repository;
    }
    private void dispose(io.reactivex.disposables.Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
    @Override
    public void register(String phone, String verify, String pwd, int role) {
        // Disposing first leaves at most one registration request pending, so a repeat call drops
        // the earlier response.
        dispose(registDisposable);
        registDisposable = repository.registerByPassword(phone, verify, pwd, role)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    timber.log.Timber.i("Send Sms Success %s", response);
                    // Comparing from the "0" literal side avoids a NullPointerException if the
                    // error code is null.
                    if ("0".equals(response.getErrorCode())) {
                        // Stored locally (off the main thread, which Room refuses) as the view is
                        // told. onRegistSuccess finishes the activity.
                        io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> localDataSource.insert(UserInfoMapper.fromPasswordLogin(response.getData())));
                        view.onRegistSuccess();
                        // The Umeng event is sent with the injected context after the view has
                        // been told of success.
                        com.umeng.analytics.MobclickAgent.onEvent(context, "user_register");
                    } else {
                        view.showRegistError(response.getMsg());
                    }
                }, throwable -> {
                    timber.log.Timber.i("registBypwd faild %s", throwable.getMessage());
                    // Transport failures show a fixed local message; the throwable's text is only
                    // logged.
                    view.showRegistError(context.getString(R.string.regist_faild));
                });
    }

    @Override
    public void sendSmsCode(String phone) {
        // Same single-pending rule as register, but tracked separately, so sending a code does not
        // cancel a registration.
        dispose(smsDisposable);
        // The code is requested with the fixed type "sms_login".
        smsDisposable = repository.sendSms(phone, "sms_login")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    timber.log.Timber.i("Send Sms Success %s", response);
                    if ("0".equals(response.getErrorCode())) {
                        // Only a server error code of "0" starts the view's 60-second countdown;
                        // any other code shows the server message instead.
                        view.startCountDown();
                    } else {
                        view.showVerifyError(response.getMsg());
                    }
                }, throwable -> {
                    timber.log.Timber.i("Send Sms faild %s", throwable.getMessage());
                    view.showVerifyError(context.getString(R.string.code_send_faild));
                });
    }

    @Override
    public void attachView(RegistContract.View view) {
        this.view = view;
    }

    /**
     * Both requests are disposed before the view is cleared, so neither can call back after
     * detachment.
     */
    @Override
    public void onComplete() {
        dispose(registDisposable);
        dispose(smsDisposable);
        view = null;
    }

}
