/*
 * Builds ProductDetailPresenter from a Context provider and an ApiService provider, in the Dagger
 * factory style. get() and createPresenter() build it the same way, and the static create() wraps
 * both providers in a new factory. The providers are stored at construction and read only when a
 * presenter is built.
 */
package com.syvirio.mmzx.ui.purchase.supply.product.details;

import dagger.internal.Factory;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

/**
 * Each get() call builds a new ProductDetailPresenter and reads both providers again, so nothing is
 * cached.
 */
public final class ProductDetailPresenterFactory implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<ApiService> repositoryProvider;

    public ProductDetailPresenterFactory(Provider<Context> contextProvider, Provider<ApiService> repositoryProvider){
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Reads both providers on every call, so each presenter gets whatever they return at that
     * moment.
     */
    public ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(
                contextProvider.get(),
                repositoryProvider.get());
    }

    public static Factory<ProductDetailPresenter> create(
            Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
        return new ProductDetailPresenterFactory(contextProvider, repositoryProvider);
    }
}
