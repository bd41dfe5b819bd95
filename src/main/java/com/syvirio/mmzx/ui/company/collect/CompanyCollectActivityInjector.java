package com.syvirio.mmzx.ui.company.collect;

/**
 * Sets the package-private collectViewModel field on the activity.
 */
public final class CompanyCollectActivityInjector {

    public static void injectViewModel(CompanyCollectActivity activity, CompanyCollectViewModel view3) {
        activity.collectViewModel = view3;
    }

}
