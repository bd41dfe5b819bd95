package com.syvirio.mmzx.ui.profile;

import com.syvirio.mmzx.viewmodel.ViewModelFactory;

public final class ProfileFragmentInjector {
    /**
     * Must run before the fragment's onCreate, which creates its view model with this factory.
     */
    public static void injectViewModelFactory(ProfileFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
