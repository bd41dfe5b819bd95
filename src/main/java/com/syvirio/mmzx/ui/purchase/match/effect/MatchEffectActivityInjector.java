/*
 * Sets the activity's presenter field, which onCreate uses to attach the view and send requests.
 */
package com.syvirio.mmzx.ui.purchase.match.effect;

public final class MatchEffectActivityInjector {
    public static void injectPresenter(MatchEffectActivity activity, MatchEffectContract.Presenter presenter) {
        activity.presenter = presenter;
    }
}
