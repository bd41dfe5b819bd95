/*
 * Hands a ViewModelFactory to a NearbyFragment by writing straight into its viewModelFactory
 * field.
 */
package com.syvirio.mmzx.ui.message;

import com.syvirio.mmzx.viewmodel.ViewModelFactory;

public final class NearbyViewModelInjector {
    public static void bindViewModel(NearbyFragment fragment,
                                     ViewModelFactory viewModel) {
        fragment.viewModelFactory = viewModel;
    }
}
