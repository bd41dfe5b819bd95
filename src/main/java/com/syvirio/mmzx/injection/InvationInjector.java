/*
 * Holds a subcomponent with PerActivity scope that injects an InvationActivity; Dagger supplies
 * the implementation of the empty BaseBuilder creating each injector.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.profile.invation.InvationActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class InvationInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<InvationActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<InvationActivity> {
        }
    }
}
