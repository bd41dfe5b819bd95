package com.syvirio.mmzx.ui.mine.collect;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import a.b.c_2;

import javax.inject.Provider;

/**
 * Builds CollectPresenterImpl from the two providers.
 */
public final class CollectPresenterFactory implements c_2<CollectPresenterImpl> {

    private final Provider<Context> contextProvider;
    private final Provider<ApiService> repositoryProvider;

    public CollectPresenterFactory(Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CollectPresenterImpl get() {
        return createPresenter();
    }

    public CollectPresenterImpl createPresenter() {
        return new CollectPresenterImpl(contextProvider.get(), repositoryProvider.get());
    }

    /**
     * Returns the factory typed as c_2 so callers depend only on that interface.
     */
    public static c_2<CollectPresenterImpl> create(Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
        return new CollectPresenterFactory(contextProvider, repositoryProvider);
    }

}
