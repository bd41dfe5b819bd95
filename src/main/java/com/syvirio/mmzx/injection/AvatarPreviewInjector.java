/*
 * Declares a subcomponent, scoped with PerActivity, that injects an AvatarPreviewActivity; its
 * empty abstract BaseBuilder is implemented by Dagger to create each injector.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.profile.AvatarPreviewActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class AvatarPreviewInjector{
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<AvatarPreviewActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<AvatarPreviewActivity> {
        }
    }
}
