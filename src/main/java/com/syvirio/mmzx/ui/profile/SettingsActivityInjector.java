package com.syvirio.mmzx.ui.profile;

import com.syvirio.mmzx.data.cache.CacheStore;

public final class SettingsActivityInjector {
    /**
     * Sets package-private fields of SettingsActivity. These must be set before onCreate runs
     * setupViews.
     */
    public static void setAccountManager(SettingsActivity target,
            CacheStore accountManager) {
        target.accountManager = accountManager;
    }

    public static void setViewModel(SettingsActivity target,
                                    SettingsViewModel viewModel) {
        target.viewModel = viewModel;
    }
}
