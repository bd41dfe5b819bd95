/*
 * Sets the activity's package-visible presenter field from outside the class.
 */
package com.syvirio.mmzx.ui.opportunity.filter;

public final class FilterResultInjector {

    public static void injectPresenter(FilterResultActivity target, FilterResultPresenterImpl presenter) {
        target.presenter = presenter;
    }
}
