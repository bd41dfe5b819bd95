/*
 * Builds YueRecordPresenter instances from two providers. get() constructs the presenter with the
 * ApiService, then sets its Context through YueRecordPresenter_MembersInjector. The presenter
 * therefore has both before it is returned. Each get() call creates a new instance. The static
 * create method wraps the providers in a factory.
 */
package com.syvirio.mmzx.ui.user.record;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class YueRecordPresenter_Factory implements Factory<YueRecordPresenter> {
    private final Provider<ApiService> repositoryProvider;
    private final Provider<Context> contextProvider;

    public YueRecordPresenter_Factory(Provider<ApiService> repositoryProvider, Provider<Context> contextProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public YueRecordPresenter get() {
        YueRecordPresenter instance = new YueRecordPresenter(repositoryProvider.get());
        // Context is set after construction because YueRecordPresenter takes only the ApiService
        // in its constructor.
        YueRecordPresenter_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }

    public static Factory<YueRecordPresenter> create(Provider<ApiService> repositoryProvider, Provider<Context> contextProvider) {
        return new YueRecordPresenter_Factory(repositoryProvider, contextProvider);
    }
}
