/*
 * Declares a subcomponent annotated with PerActivity that injects a RangeSelectFragment; Dagger
 * implements the empty abstract BaseBuilder creating its injector.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.common.RangeSelectFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class RangeFragmentInjector {

    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<RangeSelectFragment> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<RangeSelectFragment> {
        }
    }
}
