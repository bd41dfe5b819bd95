/*
 * Serves the signed-in user's data from a local UserDao, refreshes it from the API, and passes
 * account actions such as role switching, sign-in, logout and notices to the API. refreshUser
 * writes fetched users into the DAO, and getUserLiveData observes the same DAO, so a refresh
 * reaches observers. lastSyncTime limits refreshUser to one request per 25-second window. logout
 * clears the DAO as the remote call is subscribed.
 */
package com.syvirio.mmzx.data.repository;

import android.arch.lifecycle.LiveData;
import android.text.TextUtils;

import com.syvirio.mmzx.data.entity.UserInfoMapper;
import com.syvirio.mmzx.data.exception.ApiException;
import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.Article;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model.ResultUtils;
import com.syvirio.mmzx.data.model.SignInReward;
import com.syvirio.mmzx.data.model.UserEntity;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.data.network.ApiService;
import timber.log.Timber;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UserRepository {
    private final ApiService remote;
    /**
     * Loaded on first access; later calls return the same LiveData instance.
     */
    private LiveData<UserInfo> cachedLiveData;
    /**
     * Package-private and zero until the first response arrives, so the first refresh is never
     * skipped.
     */
    long lastSyncTime;

    private final UserDao cache;
    private UserSession session;

    public UserRepository(ApiService remote, UserSession session, UserDao cache) {
        this.remote = remote;
        this.cache = cache;
        this.session = session;
    }

    public LiveData<UserInfo> getUserLiveData() {
        if (cachedLiveData == null) {
            cachedLiveData = cache.loadCurrentUser();
        }
        return cachedLiveData;
    }


    /**
     * Compares wall-clock time. With lastSyncTime at 1,000,000 ms and now at 1,020,000 ms, the
     * 20,000 ms gap is within 25,000 ms, so the data counts as fresh.
     */
    boolean isStale() {
        long now = System.currentTimeMillis();
        return now - lastSyncTime > TimeUnit.SECONDS.toMillis(25);
    }

    public void refreshUser() {
        remote.getUserInfo()
                .doOnSubscribe(disposable -> {
                    // skip the request if the last sync is still fresh
                    if (!isStale()) {
                        // Cancelling here stops the call, so no response is handled and
                        // lastSyncTime keeps its old value.
                        disposable.cancel();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // The timestamp is set for every response received, failed ones included, so a
                    // failed refresh also blocks further requests for 25 seconds.
                    lastSyncTime = System.currentTimeMillis();
                    UserEntity user = response.getData();
                    //存缓存
                    if (response.isSuccess() && user != null) {
                        cache.insert(UserInfoMapper.fromUserEntity(user));
                    }
                }, Timber::e);
    }

    public Flowable<Integer> getMessageCount() {
        return remote.getMessageCount().map(response -> {
            // Any code other than "0" becomes an ApiException carrying the server message. This
            // Flowable sets no scheduler.
            if (!"0".equals(response.getErrorCode())) {
                throw new ApiException(response.getMsg());
            }
            Map<String, Integer> map = response.getData();
            // A missing messageNum key yields 0 instead of null.
            Integer num = map.get("messageNum");
            return num == null ? 0 : num;
        });
    }

    public Flowable<Object> switchRole(int role) {
        return remote.switchRole(role)
                .subscribeOn(Schedulers.io())
                .map(ResultUtils::unwrap);
    }

    public Flowable<ApiResponse> changeAvatar(String avatarUrl) {
        return remote.changeHeader(avatarUrl)
                .doOnNext(response -> cache.updateAvatar(avatarUrl));
    }

    /**
     * Because doOnSubscribe comes before subscribeOn, the table is cleared on the IO scheduler.
     */
    public void logout(String token) {
        remote.logout(token)
                .doOnSubscribe(o -> {
                    // The local user table is cleared whatever the token is. An empty or null
                    // token then cancels the remote call.
                    cache.deleteAll();
                    if (TextUtils.isEmpty(token)) {
                        o.cancel();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, Timber::w);
    }

    public Flowable<SignInReward> signIn() {//签到
        return remote.signIn().map(ResultUtils::unwrap).subscribeOn(Schedulers.io());
    }

    public Flowable<PagedResult<Article>> fetchNotices(int no, int pageSize) {
        return remote.getNoticeList(no, pageSize)
                .map(ResultUtils::unwrap).subscribeOn(Schedulers.io());
    }

    public Flowable<Map<String, Boolean>> fetchMessageFlags() {
        return remote.hasMessage()
                .map(ResultUtils::unwrap)
               .subscribeOn(Schedulers.io());
    }

    public boolean isLoggedIn() {
        return session.isLoggedIn();
    }
}
