/*
 * Holds a PerActivity-scoped subcomponent for injecting a SearchActvity; Dagger supplies the
 * implementation of the empty abstract BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.opportunity.search.SearchActvity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SearchInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<SearchActvity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<SearchActvity> {
        }
    }
}
