package com.syvirio.mmzx.ui.profile.invationlist;

import com.syvirio.mmzx.data.network.ApiService;

import javax.a.a_2;

/**
 * InvationRecordRepository工厂类
 */

public final class InvationRecordRepositoryFactory implements a.b.c_2 {
    private final a_2<ApiService> apiServiceProvider;

    @Override
    public Object b() {
        return get();
    }

    public InvationRecordRepositoryFactory(a_2<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    /**
     * Builds a new repository on each call and asks the provider for the ApiService each time; b()
     * returns the same.
     */
    public InvationRecordRepository get() {
        return new InvationRecordRepository(apiServiceProvider.b());
    }

    public static a.b.c_2<InvationRecordRepository> create(
            a_2<ApiService> apiServiceProvider) {
        return new InvationRecordRepositoryFactory(apiServiceProvider);
    }
}
