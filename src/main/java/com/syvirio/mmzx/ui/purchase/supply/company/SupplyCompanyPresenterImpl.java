package com.syvirio.mmzx.ui.purchase.supply.company;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.RoleDetailUser;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import f.a.a_2;

import io.a.b.b_2;
import io.a.d.d_2;

/**
 * Loads one user's company profile and reports it to the view.
 */
public class SupplyCompanyPresenterImpl implements SupplyCompanyContract.SupplyCompanyPresenter {

    ApiService repository;
    private SupplyCompanyContract.SupplyCompanyView  view;
    private final Context      context;

    public SupplyCompanyPresenterImpl(Context context, ApiService repository) {
        this.repository = repository;
        this.context = context;
    }

    private b_2 subscription;

    @Override
    public void attachView(Object view) {
        // Throws ClassCastException unless view is a SupplyCompanyView.
        setView((SupplyCompanyContract.SupplyCompanyView) view);
    }

    private void dispose(b_2 s) {
        // Skips null subscriptions and those whose b() returns true.
        if (s != null && !s.b()) {
            s.a();
        }
    }

    public void setView(SupplyCompanyContract.SupplyCompanyView view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        // Unlike the case presenter, this also drops the view reference.
        dispose(subscription);
        this.view = null;
    }

    public void loadCompany(int userId) {
        // Any earlier request is disposed before the new one starts.
        dispose(subscription);
        subscription = repository.getUserDetail(userId)
            .b(io.a.g.a_2.b())
            .a(io.a.a.b.a_2.a())
            .a(
                (d_2<ApiResponse<RoleDetailUser>>) role2Detale -> {
                    a_2.a("role2Detale-onsuccess-%s", role2Detale.getData());
                    // Only error code "0" counts as success. Other codes, including null, show the
                    // server's msg.
                    if ("0".equals(role2Detale.getErrorCode())) {
                        view.showCompanyInfo(role2Detale.getData());
                    } else {
                        view.showError(role2Detale.getMsg());
                    }
                },
                (d_2<Throwable>) throwable -> {
                    a_2.a("role2Detale-onfaild-%s", throwable.getMessage());
                    // Request failures go through ErrorUtils.getErrorMessage, with
                    // company_info_faild passed as the fallback string.
                    view.showError(
                        ErrorUtils.getErrorMessage(context, throwable, R.string.company_info_faild));
                });
    }
}
