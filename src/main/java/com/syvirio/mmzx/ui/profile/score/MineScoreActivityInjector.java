package com.syvirio.mmzx.ui.profile.score;

/**
 * Places the presenter in the activity's package-private field, which onCreate then attaches to
 * the activity.
 */
public final class MineScoreActivityInjector {
    public static void injectPresenter(MineScoreActivity instance, MineScorePresenter presenter) {
        instance.presenter = presenter;
    }
}
