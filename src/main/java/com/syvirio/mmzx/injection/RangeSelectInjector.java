/*
 * Declares a PerActivity-scoped subcomponent that injects a RangeSelectActivity, built through a
 * memberless abstract BaseBuilder that Dagger implements.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.company.RangeSelectActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class RangeSelectInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<RangeSelectActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<RangeSelectActivity> {
        }
    }
}
