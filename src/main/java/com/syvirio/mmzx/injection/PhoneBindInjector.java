/*
 * Declares a PerActivity-scoped subcomponent that injects a PhoneBindActivity; Dagger implements
 * the abstract BaseBuilder used to create each injector.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.user.bindphone.PhoneBindActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class PhoneBindInjector {

    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<PhoneBindActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<PhoneBindActivity> {
        }
    }
}
