/*
 * Declares a subcomponent without a scope annotation for injecting an OpportunityDetailFragment;
 * Dagger implements the empty abstract BaseBuilder that creates its injector.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.opportunity.OpportunityDetailFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OpportunityDetailInjector {

    @Subcomponent
    public interface Builder extends AndroidInjector<OpportunityDetailFragment> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<OpportunityDetailFragment> {
        }
    }
}
