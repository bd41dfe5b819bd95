/*
 * Assigns the activity's package-private presenter field from outside the activity.
 */
package com.syvirio.mmzx.ui.user.forget;

public final class ForgetPwdActivityPresenterInjector {
    public static void injectPresenter(ForgetPwdActivity instance, ForgetPwdContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
