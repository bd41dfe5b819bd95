/*
 * Base screen that injects its dependencies, caches the logged-in user's profile from the
 * repository's LiveData, and answers login and role checks for subclasses. onCreate must inject
 * before it observes, because the observation reads the injected repository. The cached profile
 * then feeds checkLogin and getRoleId, and the session store stands in while no profile has
 * arrived.
 */
package com.syvirio.mmzx.ui;

import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import android.arch.lifecycle.LiveData;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.data.repository.UserRepository;
import com.syvirio.mmzx.ui.user.login.LoginActivity;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.viewmodel.ViewModelFactory;

public abstract class BaseActivity extends TitleBarActivity implements HasSupportFragmentInjector {
    protected ViewModelFactory viewModelFactory;
    /**
     * Package-private so the injector helper in this package can assign it.
     */
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    UserSession userStore;
    UserRepository userStateHolder;
    private UserInfo userProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        // The observer is bound to this activity's lifecycle, so updates stop after destroy; until
        // the first value arrives, userProfile stays null.
        userStateHolder.getUserLiveData().observe(this, userProfile -> this.userProfile = userProfile);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    // Opens the login screen when not logged in, otherwise checks the current user's state
    protected boolean checkLogin() {
        if (!userStore.isLoggedIn()) {
            LoginActivity.start(this);
            return true;
        }
        return ErrorUtils.checkUserState(this, userProfile);
    }

    protected boolean isLoggedIn() {
        return userStore.isLoggedIn();
    }

    protected UserInfo getUserProfile() {
        return userStateHolder.getUserLiveData().getValue();
    }

    /**
     * The profile as it is read from the database: after a cold start it arrives only after
     * onCreate.
     */
    protected LiveData<UserInfo> getUserProfileData() {
        return userStateHolder.getUserLiveData();
    }

    protected int getRoleId() {
        // Prefers the observed profile's role; before the profile arrives, falls back to the role
        // stored in the session.
        if (userProfile != null) {
            return userProfile.getRole();
        }
        return userStore.getRole();
    }
}
