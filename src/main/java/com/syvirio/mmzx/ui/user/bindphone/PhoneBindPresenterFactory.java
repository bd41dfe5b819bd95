package com.syvirio.mmzx.ui.user.bindphone;

import android.content.Context;

import com.syvirio.mmzx.data.remote.api.OrderApi;

/**
 * Each b() call makes a new presenter, and nothing is cached.
 */
public final class PhoneBindPresenterFactory implements a.b.c_2 {



    private final javax.a.a_2<OrderApi> userRepositoryProvider;
    private final javax.a.a_2<Context> contextProvider;

    public PhoneBindPresenterFactory(javax.a.a_2<OrderApi> userRepositoryProvider, javax.a.a_2<Context> contextProvider){
        this.userRepositoryProvider = userRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object b() {
        return createPresenter();
    }

    public PhoneBindPresenterImpl createPresenter() {
        // Context is injected after construction because the constructor takes only the
        // repository. Skipping this step leaves context null for the bind error text.
        PhoneBindPresenterImpl instance = new PhoneBindPresenterImpl(userRepositoryProvider.b());
        BindPhoneContextInjector.injectContext(instance, contextProvider.b());
        return instance;
    }

    /**
     * The provider order here is repository first, then context, the reverse of
     * ProductDetailPresenterFactory.
     */
    public static a.b.c_2<PhoneBindPresenterImpl> create(
            javax.a.a_2<OrderApi> userRepositoryProvider, javax.a.a_2<Context> contextProvider) {
        return new PhoneBindPresenterFactory(userRepositoryProvider, contextProvider);
    }
}
