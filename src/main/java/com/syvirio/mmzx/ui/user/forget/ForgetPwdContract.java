/*
 * Defines the calls between the password reset screen and its presenter: the View receives results
 * and errors, and the Presenter takes the three user requests.
 */
package com.syvirio.mmzx.ui.user.forget;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.UserInfoByPwdEntity;

public interface ForgetPwdContract {

    /**
     * ForgetPwdPresenter invokes these methods on the Android main thread.
     */
    interface View {
        void startCountDown();

        void onResetSuccess(UserInfoByPwdEntity data);

        void showVerifyError(String message);

        void showSendCodeError(String message);

        void showResetError(String message);

        void showPasswordStep();
    }

    /**
     * attachView attaches the view. In ForgetPwdPresenter, onComplete detaches it.
     */
    interface Presenter extends ResultCallback<View>{
        void requestVerifyCode(String phone);

        void checkVerifyCode(String phone, String code);

        void resetPassword(String phone, String newPwd, String newPwdAgain);

    }
}
