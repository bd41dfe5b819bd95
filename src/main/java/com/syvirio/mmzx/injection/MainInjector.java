/*
 * Holds a PerActivity-scoped subcomponent for injecting MainActivity; Dagger implements the empty
 * abstract BaseBuilder used to create its injector.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.MainActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MainInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<MainActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<MainActivity> {
        }
    }
}
