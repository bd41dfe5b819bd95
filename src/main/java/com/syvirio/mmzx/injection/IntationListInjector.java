/*
 * Declares a PerActivity-scoped subcomponent that injects an IntationListActivity; the abstract
 * BaseBuilder gains its methods from AndroidInjector.Builder and Dagger implements it.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.profile.invationlist.IntationListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class IntationListInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<IntationListActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<IntationListActivity> {
        }
    }
}
