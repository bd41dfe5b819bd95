/*
 * Assigns the presenter to YueRecordActivity's package-private field; this must run before the
 * activity's onCreate.
 */
package com.syvirio.mmzx.ui.user.record;

public final class YueRecordInjector {

    public static void injectPresenter(YueRecordActivity activity, YueRecordPresenter presenter) {
        activity.presenter = presenter;
    }
}
