/*
 * Dagger Factory that builds a SearchViewModle from an ApiService and an Application, each taken
 * from its Provider. Nothing is cached: each get() asks both providers again and returns a new
 * instance.
 */
package com.syvirio.mmzx.ui.opportunity.search;

import android.app.Application;

import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModelFactory implements Factory<SearchViewModle> {
    private final Provider<ApiService> repositoryProvider;

    private final Provider<Application> applicationProvider;


    public SearchViewModelFactory(Provider<ApiService> repositoryProvider, Provider<Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SearchViewModle get() {
        return createViewModel();
    }

    /**
     * Providers are read at call time, so two calls can produce view models with different
     * repository or application objects if the providers hand out new ones.
     */
    public SearchViewModle createViewModel() {
        SearchViewModle viewModel = new SearchViewModle(
                repositoryProvider.get(), applicationProvider.get());
        return viewModel;
    }

    public static Factory<SearchViewModle> create(Provider<ApiService> repositoryProvider, Provider<Application> applicationProvider) {
        return new SearchViewModelFactory(repositoryProvider, applicationProvider);
    }
}
