/*
 * Builds PhoneBindPresenterImpl in two steps: the AccountApi provider feeds the constructor, then
 * BindPhoneContextInjector sets the Context field. get() delegates to createPresenter(), and the
 * static create() wraps both providers. Each build reads the providers again, so nothing is shared
 * between presenters.
 */
package com.syvirio.mmzx.ui.user.bindphone;

import android.content.Context;

import com.syvirio.mmzx.data.remote.api.AccountApi;

/**
 * Each get() call makes a new presenter, and nothing is cached.
 */
public final class PhoneBindPresenterFactory implements dagger.internal.Factory {



    private final javax.inject.Provider<AccountApi> userRepositoryProvider;
    private final javax.inject.Provider<Context> contextProvider;

    public PhoneBindPresenterFactory(javax.inject.Provider<AccountApi> userRepositoryProvider, javax.inject.Provider<Context> contextProvider){
        this.userRepositoryProvider = userRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public PhoneBindPresenterImpl createPresenter() {
        PhoneBindPresenterImpl instance = new PhoneBindPresenterImpl(userRepositoryProvider.get());
        // The context is set after construction and must be present before bindThirdAccount's
        // error path reads strings from it.
        BindPhoneContextInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static dagger.internal.Factory<PhoneBindPresenterImpl> create(
            javax.inject.Provider<AccountApi> userRepositoryProvider, javax.inject.Provider<Context> contextProvider) {
        return new PhoneBindPresenterFactory(userRepositoryProvider, contextProvider);
    }
}
