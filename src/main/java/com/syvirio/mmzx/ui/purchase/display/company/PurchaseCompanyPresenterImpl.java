package com.syvirio.mmzx.ui.purchase.display.company;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.RoleDetailUser;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import f.a.a_2;

/**
 * Loads one company detail at a time and reports to the attached view. After onComplete, view is
 * null until it is attached again.
 */
public class PurchaseCompanyPresenterImpl implements PurchaseCompanyContract.PurchaseCompanyPresenter {

    ApiService repository;
    private final Context context;
    private io.a.b.b_2 disposable;
    private PurchaseCompanyContract.PurchaseCompanyView view;

    public PurchaseCompanyPresenterImpl(Context context, ApiService repository) {
        this.repository = repository;
        this.context = context;
    }

    /**
     * Accepts null, so it can be called before any request has started.
     */
    private void dispose(io.a.b.b_2 disposable) {
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
    }

    @Override
    public void attachView(Object view) {
        this.setView((PurchaseCompanyContract.PurchaseCompanyView) view);
    }

    public void setView(PurchaseCompanyContract.PurchaseCompanyView view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        dispose(disposable);
        this.view = null;
    }

    public void loadCompanyDetail(int saleId) {
        // Any earlier request is disposed first, so only the latest saleId can reach the view.
        dispose(disposable);
        disposable = repository.getUserDetail(saleId)
                .b(io.a.g.a_2.b())
                .a(io.a.a.b.a_2.a())
                .a((ApiResponse<RoleDetailUser> arg) -> {
                    a_2.a("role2Detale-onsuccess-" + arg.getData());
                    // Only error code "0" counts as success. Any other code shows the server's
                    // message.
                    if ("0".equals(arg.getErrorCode())) {
                        view.showCompanyInfo(arg.getData());
                    } else {
                        view.showError(arg.getMsg());
                    }
                }, (Throwable e) -> {
                    a_2.a("role2Detale-onfaild-" + e.getMessage());
                    // Failures fall back to the company_info_faild string from ErrorUtils.
                    view.showError(ErrorUtils.getErrorMessage(context, e, R.string.company_info_faild));
                });
    }
}
