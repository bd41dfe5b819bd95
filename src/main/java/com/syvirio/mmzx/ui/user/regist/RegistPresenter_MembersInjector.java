/*
 * Sets RegistPresenter's package-private context and localDataSource fields on an already
 * constructed instance. These fields must be set before register or sendSmsCode reach their
 * callbacks, because both read context and register also writes to localDataSource.
 */
package com.syvirio.mmzx.ui.user.regist;

import android.content.Context;

import com.syvirio.mmzx.data.local.UserDao;

public final class RegistPresenter_MembersInjector {
    public static void injectContext(RegistPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectLocalDataSource(RegistPresenter instance, UserDao localDataSource) {
        instance.localDataSource = localDataSource;
    }

}
