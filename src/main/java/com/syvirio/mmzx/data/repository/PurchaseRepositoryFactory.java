package com.syvirio.mmzx.data.repository;

import dagger.internal.Factory;

import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

/**
 * Each get() builds a new PurchaseRepository from the ApiService the provider supplies.
 */
public final class PurchaseRepositoryFactory implements Factory<PurchaseRepository> {
    private final Provider<ApiService> repositoryProvider;

    public PurchaseRepositoryFactory(Provider<ApiService> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PurchaseRepository get() {
        return
                createPurchaseRepository();
    }

    public PurchaseRepository createPurchaseRepository() {
        return new PurchaseRepository(repositoryProvider.get());
    }

    public static Factory<PurchaseRepository> create(Provider<ApiService> repositoryProvider) {
        return new PurchaseRepositoryFactory(repositoryProvider);
    }
}
