/*
 * Declares a PerActivity-scoped subcomponent that injects a SharePurchaseActivity; its abstract
 * BaseBuilder gains all methods from AndroidInjector.Builder, and Dagger implements it.
 */
package com.syvirio.mmzx.injection;

import com.syvirio.mmzx.ui.opportunity.SharePurchaseActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module
public abstract class SharePurchaseInjector {

    @Subcomponent
    @PerActivity
    public interface Builder extends AndroidInjector<SharePurchaseActivity> {
        @Subcomponent.Builder
        abstract class BaseBuilder extends AndroidInjector.Builder<SharePurchaseActivity> {
        }
    }
}
