/*
 * Declares the two sides of the login screen's presenter and view. LoginActivity implements
 * LoginContractView and calls the five operations declared in the presenter, and the presenter
 * reports results back through the view's callbacks.
 */
package com.syvirio.mmzx.ui.user.login;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.UserEntity;
import com.syvirio.mmzx.data.model.UserInfoByPwdEntity;

public interface LoginContract {

    /**
     * The presenter receives its view through attachView, which LoginActivity calls in onCreate.
     */
    interface LoginContractPresenter extends ResultCallback<LoginContractView> {
        // app登录
        void loginByPassword(String mobile, String password, int role);

        // 发送验证码
        void sendSmsCode(String mobile);

        // 验证码登录
        void loginByPhoneCode(String mobile, String captcha, int role);

        // 第三方qq登录
        void loginByQq(String uId, String photo, String nick);

        // 第三方微信登录
        void loginByWx(String openId, String unionId, String photo, String nick);
    }

    /**
     * LoginActivity ends a login on each of the four login success callbacks, while
     * onSendSmsSuccess only starts the resend countdown; onUserInfoReceived first copies its
     * entity into a UserInfoByPwdEntity.
     */
    interface LoginContractView {

        void onLoginByPwdSuccess(UserInfoByPwdEntity entity);

        void onLoginByPwdFailed(String msg);

        void onSendSmsSuccess();

        void onSendSmsFailed(String msg);

        void showLoginFailed(String msg);

        void onUserInfoReceived(UserEntity entity);

        void onLoginByWxSuccess(UserInfoByPwdEntity entity);

        void onLoginByWxFailed(String msg);

        void onLoginByQqSuccess(UserInfoByPwdEntity entity);

        void onLoginByQqFailed(String msg);

    }
}
