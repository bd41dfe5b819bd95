package com.syvirio.mmzx.ui.profile.sale;

/**
 * Puts the view model into the activity's package-private field so the activity does not build one
 * itself.
 */
public final class MyOpportunityActivityInjector {
    public static void injectViewModel(MyOpportunityActivity instance, MyOpportViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
