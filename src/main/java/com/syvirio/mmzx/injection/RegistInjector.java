/*
 * Holds a PerActivity-scoped subcomponent for injecting a RegistAcivity; Dagger writes the
 * implementation of the empty abstract BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.user.regist.RegistAcivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class RegistInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<RegistAcivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<RegistAcivity> {
        }
    }
}
