/*
 * Sets YueRecordPresenter's package-private context field on an already constructed instance.
 */
package com.syvirio.mmzx.ui.user.record;

import android.content.Context;

public final class YueRecordPresenter_MembersInjector {
    public static void injectContext(YueRecordPresenter instance, Context context) {
        instance.context = context;
    }

}
