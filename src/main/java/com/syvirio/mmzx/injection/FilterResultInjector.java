/*
 * Holds a PerActivity-scoped subcomponent for injecting a FilterResultActivity; scoped bindings
 * are shared for the lifetime of one subcomponent instance built by BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.opportunity.filter.FilterResultActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class FilterResultInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<FilterResultActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<FilterResultActivity> {
        }
    }
}
