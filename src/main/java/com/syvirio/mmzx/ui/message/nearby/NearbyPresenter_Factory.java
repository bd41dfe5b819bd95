/*
 * Creates NearbyPresenterImpl instances. The constructor takes a Context, from which it reads
 * stored coordinates, and the repository and session are then injected through
 * NearbyPresenter_MembersInjector. Each get call returns a new presenter built from fresh provider
 * values.
 */
package com.syvirio.mmzx.ui.message.nearby;

import android.content.Context;

import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyPresenter_Factory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<ApiService> repositoryProvider;
    private final Provider<UserSession> sessionProvider;

    /**
     * Returns Object because the raw Factory type is implemented; the value is always a
     * NearbyPresenterImpl.
     */
    @Override
    public Object get() {
        return createPresenter();
    }

    public NearbyPresenter_Factory(Provider<Context> contextProvider,
                                   Provider<ApiService> repositoryProvider,
                                   Provider<UserSession> sessionProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public NearbyPresenterImpl createPresenter() {
        NearbyPresenterImpl presenter =
                new NearbyPresenterImpl(contextProvider.get());

        NearbyPresenter_MembersInjector.injectRepository(presenter, repositoryProvider.get());
        // The session must be set before loadUsers or loadOpportunities run, since both check it
        // first.
        NearbyPresenter_MembersInjector.injectSession(presenter, sessionProvider.get());
        return presenter;
    }

    public static Factory<NearbyPresenterImpl> create(Provider<Context> contextProvider,
                                                      Provider<ApiService> repositoryProvider,
                                                      Provider<UserSession> sessionProvider) {
        // Static helper that wraps the three providers in a new factory.
        return new NearbyPresenter_Factory(contextProvider, repositoryProvider, sessionProvider);
    }
}
