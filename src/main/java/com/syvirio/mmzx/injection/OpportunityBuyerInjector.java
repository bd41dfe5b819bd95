/*
 * Declares a PerActivity-scoped subcomponent that injects an OpportunityBuyerActivity; its
 * abstract BaseBuilder inherits all methods from AndroidInjector.Builder, and Dagger implements
 * it.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class OpportunityBuyerInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<OpportunityBuyerActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<OpportunityBuyerActivity> {
        }
    }
}
