/*
 * Declares a subcomponent scoped with PerActivity whose injector fills a SettingsActivity's
 * fields; Dagger implements the memberless BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.profile.SettingsActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SettingsInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<SettingsActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<SettingsActivity> {
        }
    }
}
