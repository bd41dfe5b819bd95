/*
 * Static setters that place each dependency into the package-private fields of a BaseActivity, one
 * field per method, with no checks. BaseActivity.onCreate reads userStateHolder right after
 * AndroidInjection.inject, so these assignments must have happened by then.
 */
package com.syvirio.mmzx.ui;

import dagger.android.DispatchingAndroidInjector;

import android.support.v4.app.Fragment;

import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.repository.UserRepository;
import com.syvirio.mmzx.viewmodel.ViewModelFactory;

public final class BaseActivityInjector {
    public static void injectFragmentInjector(BaseActivity target, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        target.fragmentInjector = fragmentInjector;
    }

    public static void injectUserStore(BaseActivity target, UserSession userStore) {
        target.userStore = userStore;
    }

    public static void injectUserStateHolder(BaseActivity target, UserRepository userStateHolder) {
        target.userStateHolder = userStateHolder;
    }

    public static void injectViewModelFactory(BaseActivity target, ViewModelFactory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
