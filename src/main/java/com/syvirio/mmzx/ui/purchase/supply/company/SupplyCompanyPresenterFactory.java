/*
 * Implements Dagger's Factory for SupplyCompanyPresenterImpl, using providers of Context and
 * ApiService. get delegates to createPresenter, which builds the presenter and then passes a
 * repository through SupplyCompanyPresenterInjector. create wraps the two providers in a new
 * factory.
 */
package com.syvirio.mmzx.ui.purchase.supply.company;

import dagger.internal.Factory;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

/**
 * Each get() call builds a new presenter; nothing is cached.
 */
public final class SupplyCompanyPresenterFactory implements Factory<SupplyCompanyPresenterImpl> {
    /**
     * The providers are asked for values on each get. Whether they return the same instance
     * depends on the providers.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ApiService> repositoryProvider;

    public SupplyCompanyPresenterFactory(Provider<Context> contextProvider,
        Provider<ApiService> repositoryProvider) {

        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SupplyCompanyPresenterImpl get() {
        return createPresenter();
    }

    public SupplyCompanyPresenterImpl createPresenter() {
        // repositoryProvider.get() is called twice. The injected second value replaces the
        // constructor's.
        SupplyCompanyPresenterImpl instance =
            new SupplyCompanyPresenterImpl(contextProvider.get(), repositoryProvider.get());
        SupplyCompanyPresenterInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    /**
     * The static create returns the instance typed only as Factory.
     */
    public static Factory<SupplyCompanyPresenterImpl> create(Provider<Context> contextProvider,
        Provider<ApiService> repositoryProvider) {
        return new SupplyCompanyPresenterFactory(contextProvider, repositoryProvider);
    }
}
