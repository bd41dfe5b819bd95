/*
 * Pairs the purchase opportunity list screen with its presenter; the view gets either one page of
 * results or an error message.
 */
package com.syvirio.mmzx.ui.purchase.display.oppor;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.PurchaseOpportunity;

public interface PurchaseOpporContract {
    interface Presenter extends ResultCallback {

    }

    interface View {
        void showOpporList(PurchaseOpportunity oppor);

        void showError(String msg);
    }
}
