/*
 * Sets the activity's presenter field directly; onCreate calls attachView on it, so this must run
 * before onCreate.
 */
package com.syvirio.mmzx.ui.user.bindphone;

public final class PhoneBindActivity_MembersInjector {

    public static void injectPresenter(PhoneBindActivity instance, PhoneBindContract.PhoneBindPresenter presenter) {
        instance.presenter = presenter;
    }
}
