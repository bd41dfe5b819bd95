/*
 * RxJava contract for sign-in, SMS codes and third-party login. ActivityBuilder binds it to
 * AccountRemoteSource, and DaggerAppComponent builds that source from the context, user DAO,
 * network service, session and chat dispatcher.
 */
package com.syvirio.mmzx.data.remote.api;

import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.UserEntity;
import com.syvirio.mmzx.data.model.UserInfoByPwdEntity;

import io.reactivex.Flowable;

/**
 * Every call takes the phone or third-party ids as strings, except sendSms, which takes only
 * a phone and a send type.
 */
public interface AccountApi {

    /**
     * Emits a UserEntity, unlike the password and third-party logins, which emit
     * UserInfoByPwdEntity.
     */
    Flowable<UserEntity> loginBySms(String phone,
                                            String phoneCode, String type, int role);
    /**
     * Same as loginBySms, plus the third-party token, type and avatar strings; role stays an int.
     */
    Flowable<UserEntity> bindPhone(String phone,
                                                  String phoneCode,
                                                  String token,
                                                  String type,
                                                  String avatar, int role);
    /**
     * Emits a plain ApiResponse rather than any user data.
     */
    Flowable<ApiResponse> sendSms(String phone, String type);

    Flowable<UserInfoByPwdEntity> wxLogin(String openId,
                                     String platform,
                                     String unionId,
                                     String avatar,
                                     String nickName);

    /**
     * Takes no platform or unionId, only the openId, avatar and nickname that wxLogin also takes.
     */
    Flowable<UserInfoByPwdEntity> qqLogin(String openId,
                                                String avatar,
                                                String nickName);

    /**
     * role is passed as an int, unlike the string arguments elsewhere.
     */
    Flowable<UserInfoByPwdEntity> loginByPwd(String phone,
                                        String password,
                                        int role);
}
