/*
 * Declares a subcomponent with PerActivity scope that injects a MyPurchasesActivity; Dagger writes
 * the implementation of the BaseBuilder used to create it.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.profile.purchase.MyPurchasesActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MyPurchasesInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<MyPurchasesActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<MyPurchasesActivity> {
        }
    }
}
