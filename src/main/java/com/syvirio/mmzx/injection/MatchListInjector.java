/*
 * Holds a PerActivity-scoped subcomponent whose injector fills a MatchListActivity's fields;
 * Dagger writes the implementation of the empty BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.purchase.match.list.MatchListActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class MatchListInjector {


    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<MatchListActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<MatchListActivity> {
        }
    }

}
