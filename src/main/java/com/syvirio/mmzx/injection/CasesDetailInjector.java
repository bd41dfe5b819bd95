/*
 * Declares a PerActivity-scoped subcomponent that fills the injected fields of a
 * CasesDetailActivity, built through an abstract BaseBuilder whose implementation Dagger supplies.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.purchase.supply.cases.detail.CasesDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class CasesDetailInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<CasesDetailActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<CasesDetailActivity> {
        }
    }

}
