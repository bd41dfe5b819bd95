/*
 * Holds a subcomponent scoped with PerActivity for injecting a PurchaseDisplayActivity; its
 * abstract BaseBuilder inherits every method from AndroidInjector.Builder, and Dagger implements
 * it.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.purchase.display.PurchaseDisplayActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class PurchaseDisplayInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<PurchaseDisplayActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<PurchaseDisplayActivity> {
        }
    }
}
