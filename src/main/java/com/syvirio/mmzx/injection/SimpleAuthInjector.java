/*
 * Declares a PerActivity-scoped subcomponent that injects a SimpleAuthActivity; Dagger writes the
 * implementation of the empty abstract BaseBuilder creating each injector.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.company.auth.SimpleAuthActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SimpleAuthInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<SimpleAuthActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<SimpleAuthActivity> {
        }
    }
}
