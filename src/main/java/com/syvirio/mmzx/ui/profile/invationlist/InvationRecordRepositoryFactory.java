package com.syvirio.mmzx.ui.profile.invationlist;

import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

/**
 * InvationRecordRepository工厂类
 */

public final class InvationRecordRepositoryFactory implements dagger.internal.Factory {
    private final Provider<ApiService> apiServiceProvider;

    public InvationRecordRepositoryFactory(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Builds a new repository on each call and asks the provider for the ApiService each time.
     */
    public InvationRecordRepository get() {
        return new InvationRecordRepository(apiServiceProvider.get());
    }

    public static dagger.internal.Factory<InvationRecordRepository> create(
            Provider<ApiService> apiServiceProvider) {
        return new InvationRecordRepositoryFactory(apiServiceProvider);
    }
}
