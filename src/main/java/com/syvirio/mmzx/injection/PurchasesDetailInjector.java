/*
 * Declares a subcomponent with PerActivity scope whose injector fills a PurchasesDetailActivity's
 * fields, created through an abstract BaseBuilder that Dagger implements.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.purchase.detail.PurchasesDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class PurchasesDetailInjector {


    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<PurchasesDetailActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<PurchasesDetailActivity> {
        }
    }

}
