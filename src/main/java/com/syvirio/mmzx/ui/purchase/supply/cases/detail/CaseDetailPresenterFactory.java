package com.syvirio.mmzx.ui.purchase.supply.cases.detail;

import dagger.internal.Factory;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

/**
 * Each get() call builds a new presenter; nothing is cached.
 */
public final class CaseDetailPresenterFactory implements Factory<CaseDetailPresenterImpl> {
    private final Provider<Context> contextProvider;

    private final Provider<ApiService> repositoryProvider;

    public CaseDetailPresenterFactory(Provider<Context> contextProvider,
        Provider<ApiService> repositoryProvider) {

        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CaseDetailPresenterImpl get() {
        return createPresenter();
    }

    public CaseDetailPresenterImpl createPresenter() {
        // repositoryProvider.get() is called twice: once for the constructor, then again through the
        // injector. The injected value is the one kept.
        CaseDetailPresenterImpl instance =
            new CaseDetailPresenterImpl(contextProvider.get(), repositoryProvider.get());
        CaseDetailRepositoryInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    public static Factory<CaseDetailPresenterImpl> create(Provider<Context> contextProvider,
        Provider<ApiService> repositoryProvider) {
        return new CaseDetailPresenterFactory(contextProvider, repositoryProvider);
    }
}
