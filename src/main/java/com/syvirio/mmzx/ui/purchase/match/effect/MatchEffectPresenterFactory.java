/*
 * Builds a MatchEffectPresenter from a context provider and an ApiService provider each time get
 * or newInstance is called; create wraps the two providers in a new factory.
 */
package com.syvirio.mmzx.ui.purchase.match.effect;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchEffectPresenterFactory implements Factory {
    private final Provider<Context> contextProvider;

    private final Provider<ApiService> repositoryProvider;

    public MatchEffectPresenterFactory(Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public MatchEffectPresenter newInstance() {
        // Each provider is asked once per presenter, and the repository reaches it only through
        // the constructor.
        return new MatchEffectPresenter(contextProvider.get(), repositoryProvider.get());
    }

    public static Factory<MatchEffectPresenter> create(Provider<Context> contextProvider, Provider<ApiService> repositoryProvider) {
        return new MatchEffectPresenterFactory(contextProvider, repositoryProvider);
    }
}
