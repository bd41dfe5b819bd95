/*
 * Holds a PerFragment-scoped subcomponent for injecting a SupplyProductFragment; scoped bindings
 * last for one subcomponent instance, created through a Dagger-implemented BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.purchase.supply.product.SupplyProductFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SupplyProductFragmentInjector {

    @Subcomponent
    @PerFragment
    public interface Builder extends AndroidInjector<SupplyProductFragment> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<SupplyProductFragment> {
        }
    }

}
