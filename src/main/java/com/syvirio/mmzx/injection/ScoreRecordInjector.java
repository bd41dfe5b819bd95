/*
 * Declares a PerActivity-scoped subcomponent that fills a ScoreRecordActivity's injected fields,
 * created through a BaseBuilder that Dagger implements.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.profile.scorerecord.ScoreRecordActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ScoreRecordInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<ScoreRecordActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<ScoreRecordActivity> {
        }
    }
}
