/*
 * Assigns the presenter to RegistAcivity's package-private field; this must run before the
 * activity's onCreate.
 */
package com.syvirio.mmzx.ui.user.regist;

public final class RegistInjector {

    public static void injectPresenter(RegistAcivity activity, RegistContract.Presenter presenter) {
        activity.presenter = presenter;
    }
}
