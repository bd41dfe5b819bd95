/*
 * Declares a PerActivity-scoped subcomponent whose injector fills a MyOpportunityActivity's
 * fields; the empty abstract BaseBuilder is implemented by Dagger.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.profile.sale.MyOpportunityActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MyOpportunityInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<MyOpportunityActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<MyOpportunityActivity> {
        }
    }
}
