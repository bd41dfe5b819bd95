/*
 * Declares a PerActivity-scoped subcomponent that fills a LoginActivity's injected fields, created
 * through an abstract BaseBuilder that Dagger implements.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.user.login.LoginActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class LoginInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<LoginActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<LoginActivity> {
        }
    }
}
