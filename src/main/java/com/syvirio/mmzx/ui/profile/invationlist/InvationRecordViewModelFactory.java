/*
 * Supplies InvationRecordViewModel instances through Dagger's Factory interface, pulling the
 * Application and the repository from two providers each time a view model is built.
 */
package com.syvirio.mmzx.ui.profile.invationlist;

import android.app.Application;

import javax.inject.Provider;

/**
 * InvationRecordViewModel工厂类
 */
public final class InvationRecordViewModelFactory implements dagger.internal.Factory {
    /**
     * The providers are stored but not read, so nothing is resolved until get is called.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<InvationRecordRepository> repositoryProvider;

    public InvationRecordViewModelFactory(Provider<Application> applicationProvider,
                                          Provider<InvationRecordRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call returns a new view model built from the two providers.
     */
    public InvationRecordViewModel get() {
        return new InvationRecordViewModel(applicationProvider.get(), repositoryProvider.get());
    }

    /**
     * Static entry point that wraps both providers in a new factory; it creates no view model
     * itself.
     */
    public static dagger.internal.Factory<InvationRecordViewModel> create(
            Provider<Application> applicationProvider, Provider<InvationRecordRepository> repositoryProvider) {
        return new InvationRecordViewModelFactory(applicationProvider,
                repositoryProvider);
    }
}
