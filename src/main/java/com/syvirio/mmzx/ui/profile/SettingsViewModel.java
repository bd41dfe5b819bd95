/*
 * Backs the settings screen with work on RxJava's io scheduler: measuring and clearing the app's
 * external cache directory, fetching update info, and logging out. Results reach the screen
 * through two LiveData fields. One holds the formatted cache size, computed on construction and
 * again after each clear. The other holds a Resource with the loading, success or error state of
 * the update check, and onCleared disposes the pending update request.
 */
package com.syvirio.mmzx.ui.profile;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMClient;
import com.syvirio.mmzx.data.model.UpdateVersionEntity;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.remote.api.ApiService;
import com.syvirio.mmzx.data.repository.UserRepository;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.FileUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class SettingsViewModel extends AndroidViewModel {
    private final MutableLiveData<Resource<UpdateVersionEntity>> versionLiveData = new MutableLiveData<>();
    final MutableLiveData<String> cacheSizeLiveData = new MutableLiveData<>();

    /**
     * Holds only the latest update subscription; the cache tasks run outside it and are not
     * disposed.
     */
    private Disposable disposable;

    private ApiService settingsRepository;
    private UserSession localCache;
    private UserRepository userStore;

    public SettingsViewModel(Application application,
                             ApiService settingsRepository,
                             UserSession localCache,
                             UserRepository userStore) {
        super(application);
        this.settingsRepository = settingsRepository;
        this.localCache = localCache;
        this.userStore = userStore;

        // Computes the first size off the main thread; the value is posted, so observers see it
        // once it is ready.
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(this::updateCacheSize);
    }

    public MutableLiveData<Resource<UpdateVersionEntity>> getVersionLiveData() {
        return versionLiveData;
    }

    public MutableLiveData<String> getCacheSizeLiveData() {
        return cacheSizeLiveData;
    }

    void checkUpdate() {
        Resource<UpdateVersionEntity> res = versionLiveData.getValue();
        // status 8: a check is already running
        if (res != null && res.status == Resource.LOADING) {
            return;
        }

        // doOnSubscribe runs on the calling thread before subscribeOn moves the request to io.
        // That allows setValue and puts the loading state in place at once for the guard above.
        disposable = settingsRepository.getUpdateInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(s -> versionLiveData.setValue(Resource.loading(null)))
                .subscribe(entity -> {
                    // The callbacks run on an io thread, so postValue is used.
                    versionLiveData.postValue(Resource.success(entity));
                }, throwable -> {
                    String message = ErrorUtils.getErrorMessage(getApplication(), throwable);
                    versionLiveData.postValue(Resource.error(message, null));
                });
    }

    void clearCache() {
        io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> {
            File cacheDir = getApplication().getExternalCacheDir();
            // Without an external cache dir, for example when storage is unavailable, the delete
            // is skipped but the size is still recomputed.
            if (cacheDir != null) {
                FileUtil.deleteFolder(cacheDir.getAbsolutePath());
            }
            updateCacheSize();
        });
    }

    void updateCacheSize() {
        File cacheDir = getApplication().getExternalCacheDir();
        // Stays 0 without a cache dir, so the label shows the formatted zero size.
        long size = 0;

        if (cacheDir != null) {
            size = FileUtil.getFolderSize(cacheDir);
        }

        String sizeStr = FileUtil.formatFileSize(getApplication(), size);
        cacheSizeLiveData.postValue(sizeStr);
    }

    void logout() {
        UserInfo me = userStore.getUserLiveData().getValue();
        if (me != null) {
            // The uid is narrowed to int for the push alias call.
            JPushInterface.deleteAlias(getApplication(), (int) me.getUid());
        }
        // Runs before localCache.clear so the token can still be read and passed.
        userStore.logout(localCache.getToken());
        localCache.clear();
        // log out from Hyphenate
        EMClient.getInstance().logout(true, null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
