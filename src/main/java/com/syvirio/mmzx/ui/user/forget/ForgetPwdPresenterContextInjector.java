/*
 * Assigns the package-private context field of a ForgetPwdPresenter from outside its constructor.
 */
package com.syvirio.mmzx.ui.user.forget;

import android.content.Context;

public final class ForgetPwdPresenterContextInjector {
    public static void injectContext(ForgetPwdPresenter instance, Context context) {
        instance.context =  context;
    }
}
