package com.syvirio.mmzx.ui.company.collect;

/**
 * Sets the package-private viewModel3 field on the activity.
 */
public final class CompanyCollectActivityInjector {

    public static void injectViewModel(CompanyCollectActivity activity, CompanyCollectViewModel view3) {
        activity.viewModel3 = view3;
    }

}
