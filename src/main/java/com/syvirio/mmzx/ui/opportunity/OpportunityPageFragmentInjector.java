/*
 * Writes the factory into the fragment's package-private field from inside the same package, so no
 * reflection is involved.
 */
package com.syvirio.mmzx.ui.opportunity;

import com.syvirio.mmzx.viewmodel.ViewModelFactory;

public final class OpportunityPageFragmentInjector {

    /**
     * Sets the factory field directly, before onCreateView creates the view model with it. Serves
     * OpportunityListFragment and OpportunityDetailFragment too.
     */
    public static void injectViewModelFactory(OpportunityPageFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
