/*
 * Declares the case-detail view callbacks, for a loaded case, load errors, delete errors and
 * delete success, and a presenter type that adds nothing to ResultCallback.
 */
package com.syvirio.mmzx.ui.purchase.supply.cases.detail;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model.CasesDetailEntity;

public interface CaseDetailContract {
    interface CaseDetailView {

        void showCaseDetail(CasesDetailEntity result);

        void showError(String message);

        void showDeleteError(String errorMessage);

        void onDeleteSuccess();
    }

    interface CaseDetailPresenter extends ResultCallback {
    }
}
