/*
 * Assigns the view model that MainTabActivity uses; call this before its getLayoutId runs.
 */
package com.syvirio.mmzx.ui;

public final class MainViewModelBinder {
    public static void bindViewModel(MainTabActivity activity, MainIndexViewModel viewModel) {
        activity.mainViewModel = viewModel;
    }
}
