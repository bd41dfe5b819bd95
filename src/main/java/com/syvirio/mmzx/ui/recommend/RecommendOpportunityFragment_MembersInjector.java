/*
 * Sets the fragment's viewModel field directly; onCreateView uses it without a check, so injection
 * must come first.
 */
package com.syvirio.mmzx.ui.recommend;

public final class RecommendOpportunityFragment_MembersInjector {

    public static void injectViewModel(RecommendOpportunityFragment instance, RecommendViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
