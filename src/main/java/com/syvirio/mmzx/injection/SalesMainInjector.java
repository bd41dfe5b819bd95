/*
 * Declares a subcomponent with PerActivity scope that injects a SalesMainActivity; Dagger
 * implements the abstract BaseBuilder used to create it.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.SalesMainActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SalesMainInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<SalesMainActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<SalesMainActivity> {
        }
    }
}
