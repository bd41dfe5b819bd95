/*
 * Holds a subcomponent with no scope annotation that fills an OpportunityListFragment's injected
 * fields, built through a BaseBuilder that Dagger implements.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.opportunity.OpportunityListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OpportunityListInjector {

    @Subcomponent
    public interface Builder extends AndroidInjector<OpportunityListFragment> {

        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<OpportunityListFragment> {
        }
    }

}
