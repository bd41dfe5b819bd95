/*
 * Declares a view that shows a RoleDetailUser or an error message, and a presenter type that adds
 * nothing to ResultCallback.
 */
package com.syvirio.mmzx.ui.purchase.supply.company;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.RoleDetailUser;

public interface SupplyCompanyContract {
    interface SupplyCompanyView {

        void showCompanyInfo(RoleDetailUser result);

        void showError(String message);
    }

    interface SupplyCompanyPresenter extends ResultCallback {

    }
}
