/*
 * Declares a subcomponent scoped with PerActivity that fills a SplashActivity's injected fields,
 * created through a BaseBuilder that Dagger implements.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.SplashActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SplashInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<SplashActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<SplashActivity> {
        }
    }
}
