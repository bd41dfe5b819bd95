/*
 * Sets the presenter's package-private repo and context fields after construction; the factory
 * calls both before handing the instance out.
 */
package com.syvirio.mmzx.ui.profile.score;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;

public final class MineScorePresenterInjector {
    public static void injectRepo(MineScorePresenter instance, ApiService repo) {
        instance.repo = repo;
    }

    public static void injectContext(MineScorePresenter instance, Context context) {
        instance.context = context;
    }
}
