/*
 * Declares a subcomponent scoped with PerFragment that injects a ProfileFragment; Dagger
 * implements the abstract BaseBuilder creating its injector.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.profile.ProfileFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class ProfileInjector{
    @Subcomponent
    @PerFragment
    public interface Builder extends AndroidInjector<ProfileFragment> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<ProfileFragment> {
        }
    }
}
