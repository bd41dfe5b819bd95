package com.syvirio.mmzx.ui.purchase.supply.cases.detail;

import a.b.c_2;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import javax.a.a_2;

/**
 * Each b() call builds a new presenter; nothing is cached.
 */
public final class CaseDetailPresenterFactory implements c_2<CaseDetailPresenterImpl> {
    private final a_2<Context> contextProvider;

    private final a_2<ApiService> repositoryProvider;

    public CaseDetailPresenterFactory(a_2<Context> contextProvider,
        a_2<ApiService> repositoryProvider) {

        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CaseDetailPresenterImpl b() {
        return createPresenter();
    }

    public CaseDetailPresenterImpl createPresenter() {
        // repositoryProvider.b() is called twice: once for the constructor, then again through the
        // injector. The injected value is the one kept.
        CaseDetailPresenterImpl instance =
            new CaseDetailPresenterImpl(contextProvider.b(), repositoryProvider.b());
        CaseDetailRepositoryInjector.injectRepository(instance, repositoryProvider.b());
        return instance;
    }

    public static c_2<CaseDetailPresenterImpl> create(a_2<Context> contextProvider,
        a_2<ApiService> repositoryProvider) {
        return new CaseDetailPresenterFactory(contextProvider, repositoryProvider);
    }
}
