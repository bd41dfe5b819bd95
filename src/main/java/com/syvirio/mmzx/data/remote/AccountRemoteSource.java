/*
 * Turns account endpoint responses into a signed-in user. Password, QQ and WeChat logins pass
 * through handleSignIn, while SMS login and phone binding pass through handleLogin. Both throw
 * ApiException on a failure code. Otherwise they store the user in localStore and userLocal,
 * report the sign-in to Umeng analytics, set the JPush alias and start an IM login through
 * loginIm. The constructor leaves userLocal and chatHelper unset; AccountRemoteSourceInjector sets
 * them, and both handlers and the IM success callback read them.
 */
package com.syvirio.mmzx.data.remote;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.syvirio.mmzx.data.chat.ChatMessageDispatcher;
import com.syvirio.mmzx.data.exception.ApiException;
import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.UserEntity;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.data.model.UserInfoByPwdEntity;
import com.syvirio.mmzx.data.entity.UserInfoMapper;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.data.remote.api.AccountApi;
import com.syvirio.mmzx.util.ThreadUtils;

import io.reactivex.Flowable;

public class AccountRemoteSource implements AccountApi {

    /**
     * 本地数据存储,用于客户信息的本地化
     */
    private final UserDao localStore;
    private final ApiService apiService;

    /**
     * Session store that both handlers write through saveLogin; only AccountRemoteSourceInjector
     * assigns it.
     */
    UserSession userLocal;

    private Context context;
    /**
     * Added as both the message listener and the conversation listener of the IM chat manager once
     * an IM login succeeds.
     */
    ChatMessageDispatcher chatHelper;

    public AccountRemoteSource(Context context, UserDao localStore, ApiService apiService) {
        this.localStore = localStore;
        this.apiService = apiService;
        this.context = context;
    }

    @Override
    public Flowable<UserInfoByPwdEntity> loginByPwd(String phone, String password, int role) {
        return apiService.loginByPassword(phone, password, role).map(this::handleSignIn);
    }

    @Override
    public Flowable<ApiResponse> sendSms(String phone, String type) {
        // Returned as is, with no check of the response code.
        return apiService.sendSms(phone, type);
    }

    @Override
    public Flowable<UserInfoByPwdEntity> qqLogin(String openId, String avatar, String nickName) {
        return apiService.loginByQq(openId, avatar, nickName).map(this::handleSignIn);
    }

    @Override
    public Flowable<UserInfoByPwdEntity> wxLogin(String openId, String platform, String unionId, String avatar, String nickName) {
        // The argument order differs from this method's own: platform comes before openId, and the
        // first argument, the code, is always an empty string.
        return apiService.loginByWechat("", platform, openId, unionId, avatar, nickName).map(this::handleSignIn);
    }

    @Override
    public Flowable<UserEntity> bindPhone(String phone, String phoneCode, String token, String type, String avatar, int role) {
        return apiService.bindPhone(phone, phoneCode, token, type, avatar, role).map(this::handleLogin);
    }

    @Override
    public Flowable<UserEntity> loginBySms(String phone, String phoneCode, String type, int role) {
        return apiService.login(phone, phoneCode, type, role).map(this::handleLogin);
    }

    /**
     * A response whose isSuccess is false becomes an ApiException thrown inside map, so
     * subscribers get it through onError and nothing is stored. The JPush call uses the uid as the
     * alias string and also, narrowed by the int cast, as the sequence number.
     */
    UserEntity handleLogin(ApiResponse<UserEntity> r) {
        if (!r.isSuccess()) {
            throw new ApiException(Integer.parseInt(r.getCode()), r.getMessage());
        }
        UserInfo userEntity = UserInfoMapper.fromUserEntity(r.getData());
        localStore.insert(userEntity);
        userLocal.saveLogin(userEntity.getPhone(), userEntity.getToken(), userEntity.getName());
        com.umeng.analytics.MobclickAgent.onProfileSignIn(userEntity.getPhone());
        String uid = String.valueOf(userEntity.getUid());
        JPushInterface.setAlias(context, (int) (userEntity.getUid()), uid);
        loginIm(userEntity);
        return r.getData();
    }

    /**
     * Unlike handleLogin, success here means the parsed code equals 0. A non-numeric code makes
     * parseInt throw NumberFormatException, which also reaches subscribers as an error.
     */
    UserInfoByPwdEntity handleSignIn(ApiResponse<UserInfoByPwdEntity> r) {
        int code = Integer.parseInt(r.getCode());
        if (code != 0) {
            throw new ApiException(code, r.getMessage());
        }
        UserInfoByPwdEntity userEntity = r.getData();
        // A response with an empty or null phone is returned unchanged, with nothing stored, no
        // alias and no IM login.
        if (!TextUtils.isEmpty(userEntity.getPhone())) {
            UserInfo info = UserInfoMapper.fromPasswordLogin(userEntity);
            localStore.insert(info);
            userLocal.saveLogin(userEntity.getPhone(), userEntity.getToken(), userEntity.getName());
            com.umeng.analytics.MobclickAgent.onProfileSignIn(userEntity.getPhone());
            // Integer.valueOf needs a numeric user id; otherwise it throws, and the sign-in fails
            // after the user has already been stored.
            JPushInterface.setAlias(context, Integer.valueOf(userEntity.getUserId()), userEntity.getUserId());
            loginIm(info);
        }
        return r.getData();
    }

    /**
     * Runs the IM login on an RxJava io thread without waiting for it, so the login result reaches
     * the caller whatever the IM outcome, and IM failures are only logged. A null user skips the
     * IM login.
     */
    void loginIm(UserInfo user) {
        if (user != null) {
            io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> {
                String userId = user.getImUsername();
                String password = user.getImPassword();
                EMClient imClient = EMClient.getInstance();
                timber.log.Timber.i("user:%s", userId);
                imClient.login(userId, password, new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // Conversations are loaded and listeners attached only after a successful
                        // IM login; the push nickname update is handed off to ThreadUtils.
                        imClient.chatManager().loadAllConversations();
                        imClient.chatManager().addMessageListener(chatHelper);
                        imClient.chatManager().addConversationListener(chatHelper);
                        ThreadUtils.execute(()->EMClient.getInstance().pushManager().updatePushNickname(user.getName()));
                    }

                    @Override
                    public void onError(int i, String s) {
                        timber.log.Timber.e("login to im failed code:%d, %s", i, s);
                    }

                    @Override
                    public void onProgress(int i, String s) {
                        timber.log.Timber.i("login to im server... %d, %s", i, s);
                    }
                });
            });
        }
    }
}
