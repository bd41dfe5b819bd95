/*
 * Pairs a cases View, which receives either a list page or an error text, with a Presenter whose
 * view-attaching methods come from ResultCallback.
 */
package com.syvirio.mmzx.ui.purchase.supply.cases;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model2.SupplyCaseInfo;

import java.util.List;

public interface SupplyCasesContract {

    interface Presenter extends ResultCallback<View> {

    }

    interface View {

        void showList(List<SupplyCaseInfo> data);

        void showError(String error);
    }
}
