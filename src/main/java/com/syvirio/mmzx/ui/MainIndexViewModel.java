package com.syvirio.mmzx.ui;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v4.util.Pair;

import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.model.UpdateVersionEntity;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.remote.api.ApiService;
import com.syvirio.mmzx.data.repository.UserRepository;
import com.syvirio.mmzx.util.ErrorUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Badges and notices of the main screen. The unread message count and the update check are
 * loaded when the screen starts; the red-dot flags when loadMessageStatus is called.
 */
public class MainIndexViewModel extends AndroidViewModel implements LifecycleObserver {
    private final ApiService repository;
    private final UserRepository userState;
    private final UserSession userStore;

    private final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();
    private final MutableLiveData<Resource<UpdateVersionEntity>> mainData = new MutableLiveData<>();
    private final MutableLiveData<Pair<Boolean, Boolean>> messageStatus = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MainIndexViewModel(Application application, ApiService repository,
            UserRepository userState, UserSession userStore) {
        super(application);
        this.repository = repository;
        this.userState = userState;
        this.userStore = userStore;
    }

    public LiveData<Integer> getUnreadCount() {
        return unreadCount;
    }

    public LiveData<Resource<UpdateVersionEntity>> getMainData() {
        return mainData;
    }

    /**
     * first: the matching part of the messages badge; second: the matching tab's own badge.
     */
    public LiveData<Pair<Boolean, Boolean>> getMessageStatus() {
        return messageStatus;
    }

    public boolean isLoggedIn() {
        return userStore.isLoggedIn();
    }

    /**
     * Runs once per screen: the update check does not depend on the login.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void loadMainData() {
        disposables.add(repository.getUpdateInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(entity -> mainData.postValue(Resource.success(entity)),
                        throwable -> mainData.postValue(Resource.error(
                                ErrorUtils.getErrorMessage(getApplication(), throwable), null))));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void loadUnreadCount() {
        if (!userStore.isLoggedIn()) {
            return;
        }
        disposables.add(userState.getMessageCount()
                .subscribeOn(Schedulers.io())
                .subscribe(SetValueConsumer.create(unreadCount), timber.log.Timber::w));
    }

    public void loadMessageStatus() {
        if (!userStore.isLoggedIn()) {
            return;
        }
        disposables.add(userState.fetchMessageFlags()
                .subscribe(flags -> messageStatus.postValue(toPair(flags)), timber.log.Timber::w));
    }

    private static Pair<Boolean, Boolean> toPair(Map<String, Boolean> flags) {
        return new Pair<>(flags.get("message"), flags.get("matching"));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
