/*
 * Declares a subcomponent scoped with PerFragment that injects a SupplyCompanyFragment; its
 * abstract BaseBuilder inherits every method from AndroidInjector.Builder, and Dagger implements
 * it.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.purchase.supply.company.SupplyCompanyFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SupplyCompanyFragmentInjector {

    @Subcomponent
    @PerFragment
    public interface Builder extends AndroidInjector<SupplyCompanyFragment> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<SupplyCompanyFragment> {
        }
    }

}
