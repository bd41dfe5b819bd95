package com.syvirio.mmzx.ui;

import a.a.a.h;
import a.a.a_2;
import a.a.b_2;
import a.a.f_2;

import android.os.Bundle;
import android.support.v4.a.j;

import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.data.repository.UserRepository;
import com.syvirio.mmzx.ui.user.login.LoginActivity;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.viewmodel.ViewModelFactory;

public abstract class BaseActivity extends TitleBarActivity implements h {
    protected ViewModelFactory viewModel;
    f_2<j> fragmentInjector;
    UserSession userStore;
    UserRepository userStateHolder;
    private UserInfo userProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        a_2.a(this);
        userStateHolder.getUserLiveData().a(this, userProfile -> this.userProfile = userProfile);
        super.onCreate(savedInstanceState);
    }

    @Override
    public b_2<j> u() {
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
        return userStateHolder.getUserLiveData().b();
    }

    protected int getRoleId() {
        if (userProfile != null) {
            return userProfile.getRole();
        }
        return userStore.getRole();
    }
}
