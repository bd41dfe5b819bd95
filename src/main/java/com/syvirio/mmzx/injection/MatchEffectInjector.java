/*
 * Declares a subcomponent scoped with PerActivity that injects a MatchEffectActivity; its abstract
 * BaseBuilder inherits every method from AndroidInjector.Builder, and Dagger implements it.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.purchase.match.effect.MatchEffectActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MatchEffectInjector {


    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<MatchEffectActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<MatchEffectActivity> {
        }
    }

}
