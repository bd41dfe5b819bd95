/*
 * Declares a PerFragment-scoped subcomponent whose injector fills a RecommendFragment's fields;
 * its empty abstract BaseBuilder is implemented by Dagger.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.recommend.RecommendFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class RecommendInjector {

    @Subcomponent
    @PerFragment
    public interface Builder extends AndroidInjector<RecommendFragment> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<RecommendFragment> {
        }
    }

}
