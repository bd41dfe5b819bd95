/*
 * Assigns the context field of a PhoneBindPresenterImpl from outside that class.
 */
package com.syvirio.mmzx.ui.user.bindphone;

import android.content.Context;

public final class BindPhoneContextInjector {
    public static void injectContext(PhoneBindPresenterImpl instance, Context context) {
        instance.context =  context;
    }
}
