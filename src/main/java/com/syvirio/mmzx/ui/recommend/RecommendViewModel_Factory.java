package com.syvirio.mmzx.ui.recommend;

import a.b.c_2;

import android.app.Application;

import com.syvirio.mmzx.data.repository.ListApi;
import com.syvirio.mmzx.data.repository.PurchaseRepository;

/**
 * Each b() call creates a new RecommendViewModel, so every caller gets its own paging state.
 */
public final class RecommendViewModel_Factory implements c_2 {

    @Override
    public Object b() {
        return createViewModel();
    }

    private final javax.a.a_2<Application> applicationProvider;
    private final javax.a.a_2<PurchaseRepository> repositoryProvider;
    private final javax.a.a_2<ListApi> nearbyRepositoryProvider;

    public RecommendViewModel_Factory(javax.a.a_2<Application> applicationProvider,
                                            javax.a.a_2<PurchaseRepository> repositoryProvider, javax.a.a_2<ListApi> nearbyRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
        this.nearbyRepositoryProvider = nearbyRepositoryProvider;
    }

    /**
     * The argument order must match the RecommendViewModel constructor: application, purchase
     * repository, then the ListApi used for the ranking.
     */
    public RecommendViewModel createViewModel() {
        return new RecommendViewModel(
                applicationProvider.b(),
                repositoryProvider.b(),
                nearbyRepositoryProvider.b()
                );
    }

    /**
     * Static wrapper around the constructor with the same provider order.
     */
    public static c_2<RecommendViewModel> create(javax.a.a_2<Application> applicationProvider,
            javax.a.a_2<PurchaseRepository> repositoryProvider,
            javax.a.a_2<ListApi> nearbyRepositoryProvider) {
        return new RecommendViewModel_Factory(
                applicationProvider, repositoryProvider, nearbyRepositoryProvider
        );
    }
}
