/*
 * Declares a subcomponent with PerActivity scope that fills the injected fields of a
 * FeedbackActivity, created through a Dagger-implemented abstract BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.profile.feedback.FeedbackActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class FeedbackInjector {
    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<FeedbackActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<FeedbackActivity> {
        }
    }
}
