/*
 * Declares a PerActivity-scoped subcomponent whose injector fills a SupplyActivity's fields;
 * Dagger implements the empty abstract BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SupplyInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<SupplyActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<SupplyActivity> {
        }
    }
}
