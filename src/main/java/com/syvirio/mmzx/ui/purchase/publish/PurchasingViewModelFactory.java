/*
 * Dagger factory that builds a PurchasingViewModel from four providers: the application and three
 * repositories. Each get call pulls every dependency again and creates a new view model, so
 * nothing is shared between calls. createFactory is a static way to build this factory from the
 * same four providers.
 */
package com.syvirio.mmzx.ui.purchase.publish;

import android.app.Application;

import com.syvirio.mmzx.data.repository.ItemRepository;
import com.syvirio.mmzx.data.repository.PurchaseRepository;
import com.syvirio.mmzx.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasingViewModelFactory implements Factory {
    private final Provider<Application> applicationProvider; //context
    private final Provider<ItemRepository> commonRepositoryProvider;
    private final Provider<PurchaseRepository> purchaseServiceProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public PurchasingViewModelFactory(Provider<Application> applicationProvider,
                                      Provider<ItemRepository> commonRepositoryProvider,
                                      Provider<PurchaseRepository> purchaseServiceProvider,
                                      Provider<UserRepository> userRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.commonRepositoryProvider = commonRepositoryProvider;
        this.purchaseServiceProvider = purchaseServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Calls each provider once per invocation; no view model is cached.
     */
    @Override
    public PurchasingViewModel get() {
        return new PurchasingViewModel(applicationProvider.get(),
                commonRepositoryProvider.get(),
                purchaseServiceProvider.get(),
                userRepositoryProvider.get());
    }

    public static Factory<PurchasingViewModel> createFactory(
            Provider<Application> applicationProvider,
            Provider<ItemRepository> commonRepositoryProvider,
            Provider<PurchaseRepository> purchaseServiceProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new PurchasingViewModelFactory(applicationProvider,
                commonRepositoryProvider,
                purchaseServiceProvider,
                userRepositoryProvider);
    }
}
