/*
 * Pairs the registration screen with its presenter. The presenter registers and sends codes. The
 * view handles success, registration errors, code errors and the countdown start.
 */
package com.syvirio.mmzx.ui.user.regist;

import com.syvirio.mmzx.ResultCallback;

/**
 * 注册
 */
public interface RegistContract {
    public interface View {
        void onRegistSuccess();

        void showRegistError(String msg);

        void showVerifyError(String msg);

        void startCountDown();
    }

    public interface Presenter extends ResultCallback<View> {
        void register(String phone, String verify, String pwd, int role);

        void sendSmsCode(String phone);
    }
}
