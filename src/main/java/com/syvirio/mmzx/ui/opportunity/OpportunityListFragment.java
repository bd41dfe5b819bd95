/*
 * Overrides only getRole, returning 2; the parent builds the whole page from that value.
 */
package com.syvirio.mmzx.ui.opportunity;

/**
 * Home tab of a seller (role 2): the page of OpportunityPageFragment with SalerViewModel, the
 * ranking preview and the paged purchase requests, each opening OpportunityBuyerActivity.
 */
public class OpportunityListFragment extends OpportunityPageFragment {

    @Override
    protected int getRole() {
        return 2;
    }
}
