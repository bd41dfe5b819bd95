/*
 * Declares a subcomponent without a scope annotation that injects an OpportunityPageFragment; its
 * empty abstract BaseBuilder receives a Dagger-written implementation.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.opportunity.OpportunityPageFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OpportunityPageInjector {

    @Subcomponent
    public interface Builder extends AndroidInjector<OpportunityPageFragment> {

        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<OpportunityPageFragment> {
        }
    }
}
