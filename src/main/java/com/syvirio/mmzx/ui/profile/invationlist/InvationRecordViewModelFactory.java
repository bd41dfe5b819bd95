package com.syvirio.mmzx.ui.profile.invationlist;

import android.app.Application;

import javax.a.a_2;

/**
 * InvationRecordViewModel工厂类
 */
public final class InvationRecordViewModelFactory implements a.b.c_2 {
    private final a_2<Application> applicationProvider;
    private final a_2<InvationRecordRepository> repositoryProvider;

    @Override
    public Object b() {
        return get();
    }

    public InvationRecordViewModelFactory(a_2<Application> applicationProvider,
                                          a_2<InvationRecordRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call returns a new view model built from the two providers; b() delegates here, so both
     * paths behave the same.
     */
    public InvationRecordViewModel get() {
        return new InvationRecordViewModel(applicationProvider.b(), repositoryProvider.b());
    }

    public static a.b.c_2<InvationRecordViewModel> create(
            a_2<Application> applicationProvider, a_2<InvationRecordRepository> repositoryProvider) {
        return new InvationRecordViewModelFactory(applicationProvider,
                repositoryProvider);
    }
}
