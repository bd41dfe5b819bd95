/*
 * Supplies ListApi instances for injection. get and createApi both build a new ListApi around a
 * fresh value from the API service provider on every call.
 */
package com.syvirio.mmzx.data.repository;

import dagger.internal.Factory;

import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

public final class ListApiFactory implements Factory<ListApi> {
    private final Provider<ApiService> remoteProvider;

    public ListApiFactory(Provider<ApiService> remoteProvider) {
        this.remoteProvider = remoteProvider;
    }

    @Override
    public ListApi get() {
        return
                createApi();
    }

    public ListApi createApi() {
        return new ListApi(remoteProvider.get());
    }

    public static Factory<ListApi> create(Provider<ApiService> remoteProvider) {
        return new ListApiFactory(remoteProvider);
    }
}
