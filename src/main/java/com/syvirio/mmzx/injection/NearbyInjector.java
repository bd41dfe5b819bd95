/*
 * Holds a subcomponent that injects a NearbyFragment; without a scope annotation, every binding
 * request builds a new value, and Dagger implements the abstract BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.message.NearbyFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class NearbyInjector {

    /**
     * This subcomponent injects NearbyFragment and is unscoped.
     */
    @Subcomponent
    public interface Builder extends AndroidInjector<NearbyFragment> {

        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<NearbyFragment> {
        }
    }
}
