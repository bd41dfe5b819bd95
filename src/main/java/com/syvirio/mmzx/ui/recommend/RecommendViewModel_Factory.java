/*
 * Builds RecommendViewModel from Application, PurchaseRepository and ListApi providers, in the
 * Dagger factory style. get() delegates to createViewModel(), and the static create() wraps the
 * three providers. The providers are read on each build, never at factory construction.
 */
package com.syvirio.mmzx.ui.recommend;

import dagger.internal.Factory;

import android.app.Application;

import com.syvirio.mmzx.data.repository.ListApi;
import com.syvirio.mmzx.data.repository.PurchaseRepository;

/**
 * Each get() call creates a new RecommendViewModel, so every caller gets its own paging state.
 */
public final class RecommendViewModel_Factory implements Factory {

    @Override
    public Object get() {
        return createViewModel();
    }

    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<PurchaseRepository> repositoryProvider;
    private final javax.inject.Provider<ListApi> nearbyRepositoryProvider;

    public RecommendViewModel_Factory(javax.inject.Provider<Application> applicationProvider,
                                            javax.inject.Provider<PurchaseRepository> repositoryProvider, javax.inject.Provider<ListApi> nearbyRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.nearbyRepositoryProvider = nearbyRepositoryProvider;
    }

    /**
     * Argument order matters: the purchase repository feeds recommendRepository and the ListApi
     * feeds nearbyRepository, which the location branch uses.
     */
    public RecommendViewModel createViewModel() {
        return new RecommendViewModel(
                applicationProvider.get(),
                repositoryProvider.get(),
                nearbyRepositoryProvider.get()
                );
    }

    public static Factory<RecommendViewModel> create(javax.inject.Provider<Application> applicationProvider,
            javax.inject.Provider<PurchaseRepository> repositoryProvider,
            javax.inject.Provider<ListApi> nearbyRepositoryProvider) {
        return new RecommendViewModel_Factory(
                applicationProvider, repositoryProvider, nearbyRepositoryProvider
        );
    }
}
