/*
 * Holds a subcomponent scoped with PerActivity for injecting a MineScoreActivity; each injector is
 * created by a BaseBuilder that Dagger implements.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.profile.score.MineScoreActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MineScoreInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<MineScoreActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<MineScoreActivity> {
        }
    }
}
