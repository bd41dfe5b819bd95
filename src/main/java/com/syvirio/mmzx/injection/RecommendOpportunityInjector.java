/*
 * Declares a subcomponent with no scope annotation that injects a RecommendOpportunityFragment, so
 * each binding request builds a new value; Dagger implements the BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.recommend.RecommendOpportunityFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class RecommendOpportunityInjector {


    @Subcomponent
    public interface Builder extends AndroidInjector<RecommendOpportunityFragment> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<RecommendOpportunityFragment> {
        }
    }

}
