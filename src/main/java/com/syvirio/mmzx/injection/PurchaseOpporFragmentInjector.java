/*
 * Declares a PerFragment-scoped subcomponent that injects a PurchaseOpporFragment; Dagger supplies
 * the implementation of the empty abstract BaseBuilder creating each injector.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.purchase.display.oppor.PurchaseOpporFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class PurchaseOpporFragmentInjector {


    @Subcomponent
    @PerFragment
    public interface Builder extends AndroidInjector<PurchaseOpporFragment> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<PurchaseOpporFragment> {
        }
    }

}
