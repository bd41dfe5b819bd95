/*
 * Declares a PerActivity-scoped subcomponent that injects a MineCollectActivity; Dagger supplies
 * the implementation of its abstract, memberless BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.mine.collect.MineCollectActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MineCollectInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<MineCollectActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<MineCollectActivity> {
        }
    }
}
