/*
 * Sets CasesDetailActivity's package-private presenter field, which its onCreate needs to be
 * already set.
 */
package com.syvirio.mmzx.ui.purchase.supply.cases.detail;

public final class CasesDetailMembersInjector {
    public static void injectPresenter(CasesDetailActivity instance,
        CaseDetailPresenterImpl presenter) {
        instance.presenter = presenter;
    }
}
