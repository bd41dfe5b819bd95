/*
 * Builds a PurchaseOpporPresenter from a context provider and an ApiService provider each time get
 * or newInstance is called.
 */
package com.syvirio.mmzx.ui.purchase.display.oppor;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseOpporPresenterFactory implements Factory {
    private final Provider<Context> contextProvider;

    private final Provider<ApiService> repositoryProvider;

    public PurchaseOpporPresenterFactory(Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public PurchaseOpporPresenter newInstance() {
        // repositoryProvider.get() runs twice, once for the constructor and once for
        // injectRepository, whose value replaces the field. The two are the same object only if
        // the provider returns the same instance.
        PurchaseOpporPresenter presenter = new PurchaseOpporPresenter(contextProvider.get(), repositoryProvider.get());
        PurchaseOpporPresenterInjector.injectRepository(presenter, repositoryProvider.get());
        return presenter;
    }

    public static Factory<PurchaseOpporPresenter> create(Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
        return new PurchaseOpporPresenterFactory(contextProvider, repositoryProvider);
    }
}
