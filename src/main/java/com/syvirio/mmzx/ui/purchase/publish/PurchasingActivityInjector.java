package com.syvirio.mmzx.ui.purchase.publish;

public final class PurchasingActivityInjector {
    /**
     * Assigns the view model to the activity's viewModel field.
     */
    public static void injectViewModel(PurchasingActivity activity, PurchasingViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
