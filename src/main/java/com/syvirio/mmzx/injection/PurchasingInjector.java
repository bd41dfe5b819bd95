/*
 * Holds a PerActivity-scoped subcomponent for injecting a PurchasingActivity; Dagger writes the
 * implementation of its empty abstract BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.purchase.publish.PurchasingActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class PurchasingInjector {


    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<PurchasingActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<PurchasingActivity> {
        }
    }

}
