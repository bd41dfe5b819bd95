/*
 * Couples the company-detail page and its presenter: the view gets either the detail or an error
 * message, and the presenter's methods come from ResultCallback.
 */
package com.syvirio.mmzx.ui.purchase.display.company;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.RoleDetailUser;

public interface PurchaseCompanyContract {

    interface PurchaseCompanyView {
        void showCompanyInfo(RoleDetailUser data);
        void showError(String errorMessage);
    }

    interface PurchaseCompanyPresenter extends ResultCallback {

    }
}
