/*
 * Hands a ready SearchViewModle to a search activity through its package-private field.
 */
package com.syvirio.mmzx.ui.opportunity.search;

public final class SearchActivityInjector {

    public static void injectViewModel(SearchActvity activity, SearchViewModle viewModel) {
        activity.searchViewModel = viewModel;
    }
}
