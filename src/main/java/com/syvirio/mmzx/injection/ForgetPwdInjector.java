/*
 * Declares a subcomponent scoped with PerActivity whose injector fills a ForgetPwdActivity's
 * fields; Dagger implements its empty abstract BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.user.forget.ForgetPwdActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ForgetPwdInjector {

    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<ForgetPwdActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<ForgetPwdActivity> {
        }
    }
}
