/*
 * Assigns SharePurchaseActivity's package-visible viewModelFactory field directly, which is
 * possible only because both classes share this package.
 */
package com.syvirio.mmzx.ui.opportunity;

import com.syvirio.mmzx.viewmodel.ViewModelFactory;

public final class SharePurchaseActivityInjector {

    /**
     * Must run before onCreate, since shouldSkipSetContentView creates the view model with it.
     */
    public static void injectViewModelFactory(SharePurchaseActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
