/*
 * Declares a PerActivity-scoped subcomponent that injects a FastInvationActivity; Dagger writes
 * the implementation of the empty BaseBuilder that creates each injector.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.profile.fastinvation.FastInvationActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class FastInvationInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<FastInvationActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<FastInvationActivity> {
        }
    }
}
