/*
 * Declares a PerFragment-scoped subcomponent that fills a PurchaseCompanyFragment's injected
 * fields; scoped bindings are shared within one subcomponent instance, built by a
 * Dagger-implemented BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.purchase.display.company.PurchaseCompanyFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class PurchaseCompanyFragmentInjector {


    @Subcomponent
    @PerFragment
    public interface Builder extends AndroidInjector<PurchaseCompanyFragment> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<PurchaseCompanyFragment> {
        }
    }

}
