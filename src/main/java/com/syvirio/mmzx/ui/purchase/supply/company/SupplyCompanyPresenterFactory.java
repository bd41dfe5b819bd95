package com.syvirio.mmzx.ui.purchase.supply.company;

import a.b.c_2;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import javax.a.a_2;

/**
 * Each b() call builds a new presenter; nothing is cached.
 */
public final class SupplyCompanyPresenterFactory implements c_2<SupplyCompanyPresenterImpl> {
    private final a_2<Context> contextProvider;

    private final a_2<ApiService> repositoryProvider;

    public SupplyCompanyPresenterFactory(a_2<Context> contextProvider,
        a_2<ApiService> repositoryProvider) {

        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SupplyCompanyPresenterImpl b() {
        return createPresenter();
    }

    public SupplyCompanyPresenterImpl createPresenter() {
        // repositoryProvider.b() is called twice. The injected second value replaces the
        // constructor's.
        SupplyCompanyPresenterImpl instance =
            new SupplyCompanyPresenterImpl(contextProvider.b(), repositoryProvider.b());
        SupplyCompanyPresenterInjector.injectRepository(instance, repositoryProvider.b());
        return instance;
    }

    public static c_2<SupplyCompanyPresenterImpl> create(a_2<Context> contextProvider,
        a_2<ApiService> repositoryProvider) {
        return new SupplyCompanyPresenterFactory(contextProvider, repositoryProvider);
    }
}
