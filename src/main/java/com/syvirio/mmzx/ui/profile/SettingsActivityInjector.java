/*
 * Fills SettingsActivity's cache store and view model fields from outside the class; the view
 * model must be in place before onCreate, which uses it in setupViews.
 */
package com.syvirio.mmzx.ui.profile;

import com.syvirio.mmzx.data.cache.CacheStore;

public final class SettingsActivityInjector {
    public static void setCacheStore(SettingsActivity target,
            CacheStore cacheStore) {
        target.cacheStore = cacheStore;
    }

    public static void setViewModel(SettingsActivity target,
                                    SettingsViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
