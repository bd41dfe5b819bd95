/*
 * Dagger factory for CollectPresenterImpl. Each get() call builds a new presenter from the Context
 * and ApiService that its two providers return at that moment. create wraps the providers so a
 * caller holds only the Factory interface.
 */
package com.syvirio.mmzx.ui.mine.collect;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectPresenterFactory implements Factory<CollectPresenterImpl> {

    private final Provider<Context> contextProvider;
    /**
     * Supplies the ApiService that the presenter keeps as its repository.
     */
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
     * Returns the factory typed as Factory so callers depend only on that interface.
     */
    public static Factory<CollectPresenterImpl> create(Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
        return new CollectPresenterFactory(contextProvider, repositoryProvider);
    }

}
