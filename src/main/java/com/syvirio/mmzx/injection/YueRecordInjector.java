/*
 * Declares a subcomponent with PerActivity scope that injects a YueRecordActivity; Dagger supplies
 * the implementation of its empty abstract BaseBuilder creating each injector.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.user.record.YueRecordActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class YueRecordInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<YueRecordActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<YueRecordActivity> {
        }
    }
}
