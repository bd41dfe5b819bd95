/*
 * Holds a subcomponent scoped with PerActivity for injecting a RechargeActivity; Dagger supplies
 * the implementation of the BaseBuilder that creates it.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.user.recharge.RechargeActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class RechargeInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<RechargeActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<RechargeActivity> {
        }
    }
}
