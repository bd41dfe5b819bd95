package com.syvirio.mmzx.ui.purchase.supply.product.details;

import a.b.c_2;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import javax.a.a_2;

/**
 * Each b() call builds a new ProductDetailPresenter and reads both providers again, so nothing is
 * cached.
 */
public final class ProductDetailPresenterFactory implements c_2 {

    private final a_2<Context> contextProvider;
    private final a_2<ApiService> repositoryProvider;

    public ProductDetailPresenterFactory(a_2<Context> contextProvider, a_2<ApiService> repositoryProvider){
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object b() {
        return createPresenter();
    }

    public ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(
                contextProvider.b(),
                repositoryProvider.b());
    }

    /**
     * Static wrapper around the constructor. Keep the provider order here as context first, then
     * repository.
     */
    public static c_2<ProductDetailPresenter> create(
            a_2<Context> contextProvider, a_2<ApiService> repositoryProvider) {
        return new ProductDetailPresenterFactory(contextProvider, repositoryProvider);
    }
}
