/*
 * Holds a subcomponent with PerActivity scope for injecting a SharePurchasingActivity; scoped
 * bindings last for one subcomponent instance, created via a Dagger-implemented BaseBuilder.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.opportunity.share.SharePurchasingActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SharePurchasingInjector {

    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<SharePurchasingActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<SharePurchasingActivity> {
        }
    }
}
