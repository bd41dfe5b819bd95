package com.syvirio.mmzx.ui.user.bindphone;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.exception.ApiException;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.UserEntity;
import com.syvirio.mmzx.data.remote.api.OrderApi;

import io.a.d.d_2;

/**
 * The constructor does not set context. The factory injects it afterwards, and the bind failure
 * path reads it.
 */
public class PhoneBindPresenterImpl implements PhoneBindContract.PhoneBindPresenter {

    private PhoneBindContract.PhoneBindView view;
    private OrderApi userRepository;
    private io.a.b.b_2 loginDisposable;
    private io.a.b.b_2 sendCodeDisposable;

    Context context;

    private io.a.b.b_2 thirdLoginDisposable;

    public PhoneBindPresenterImpl(OrderApi repository) {
        this.userRepository = repository;
        f.a.a_2.a("test").b(" dagger:%s rep:%s", this, repository);
    }

    private void disposeSafely(io.a.b.b_2 disposable) {
        if (null != disposable && !disposable.b()) {
            disposable.a();
        }
    }

    @Override
    public void sendSmsCode(String number) {
        // Cancelling first means only the latest send request reaches the view.
        disposeSafely(sendCodeDisposable);
        sendCodeDisposable = userRepository.getTrend(number, "sms_login")
                .b(io.a.g.a_2.b())
                .a(io.a.a.b.a_2.a())
                .a(new d_2<ApiResponse>() {
                    @Override
                    public void a(ApiResponse response) throws Exception {
                        f.a.a_2.b("Send Sms Success %s", response);
                        // Only code "0" starts the countdown. Any other code, or an error from the
                        // request, reports a send failure the same way.
                        if ("0".equals(response.getErrorCode())) {
                            view.startCountDown();
                        } else {
                            view.onSendCodeFailed();
                        }

                    }
                }, new d_2<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        f.a.a_2.a(throwable);
                        view.onSendCodeFailed();
                    }
                });
    }

    @Override
    public void bindThirdAccount(String number, String code, String personToken, String type, String iconUrl, int role) {
        // Cancels a bind request still in flight before starting a new one.
        disposeSafely(thirdLoginDisposable);
        thirdLoginDisposable = userRepository.getReport(
                number,
                code,
                personToken,
                type,
                iconUrl,
                role)
                .b(io.a.g.a_2.b())
                .a(io.a.a.b.a_2.a())
                .a((d_2<UserEntity>) (user) -> {
                    f.a.a_2.b("third login Success %s", user);
                    view.onLoginSuccess(user);
                }, (throwable) -> {
                    f.a.a_2.b("third login faild %s", throwable.getMessage());
                    // ApiException messages are shown to the user as they are. Any other failure
                    // shows the generic bind_faild text.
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
        // The view reference is dropped after cancelling, so attachView has to run again before
        // reuse.
        view = null;
    }
}
