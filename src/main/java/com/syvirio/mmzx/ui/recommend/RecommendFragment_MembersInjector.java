/*
 * Assigns the view model to the fragment's package-private field, which must happen before
 * onCreateView reads it.
 */
package com.syvirio.mmzx.ui.recommend;

public final class RecommendFragment_MembersInjector {

    public static void injectViewModel(RecommendFragment instance, RecommendViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
