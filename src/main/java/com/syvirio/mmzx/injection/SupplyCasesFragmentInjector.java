/*
 * Holds a PerFragment-scoped subcomponent for injecting a SupplyCasesFragment; scoped bindings are
 * shared within one subcomponent instance, built by a Dagger-implemented BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.purchase.supply.cases.SupplyCasesFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SupplyCasesFragmentInjector {

    @Subcomponent
    @PerFragment
    public interface Builder extends AndroidInjector<SupplyCasesFragment> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<SupplyCasesFragment> {
        }
    }

}
