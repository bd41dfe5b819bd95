/*
 * Defines the contract between the phone-binding screen and its presenter. The presenter sends SMS
 * codes and binds the third-party account, then reports back through the view's countdown, error
 * and success callbacks. attachView and onComplete come from ResultCallback.
 */
package com.syvirio.mmzx.ui.user.bindphone;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.UserEntity;

public interface PhoneBindContract {

    interface PhoneBindPresenter extends ResultCallback<PhoneBindView> {

        void sendSmsCode(String number);


        void bindThirdAccount(String number, String code, String personToken, String type, String iconUrl, int role);
    }


    interface PhoneBindView {
        void startCountDown();

        void onError(String msg);

        void onSendCodeFailed();

        void onLoginSuccess(UserEntity user);


    }
}
