/*
 * Holds a PerActivity-scoped subcomponent for injecting a CompanyVerifyDetailActivity; its
 * abstract BaseBuilder has no members because AndroidInjector.Builder already defines them.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.profile.CompanyVerifyDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class CompanyVerifyDetailInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<CompanyVerifyDetailActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<CompanyVerifyDetailActivity> {
        }
    }
}
