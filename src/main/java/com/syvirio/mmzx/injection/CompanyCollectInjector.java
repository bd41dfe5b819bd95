/*
 * Declares a subcomponent scoped with PerActivity that injects a CompanyCollectActivity; Dagger
 * implements the empty abstract BaseBuilder used to create its injector.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.company.collect.CompanyCollectActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class CompanyCollectInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<CompanyCollectActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<CompanyCollectActivity> {
        }
    }
}
