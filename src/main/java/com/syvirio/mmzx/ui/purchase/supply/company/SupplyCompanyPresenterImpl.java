/*
 * Loads one user's company detail through ApiService on the IO scheduler and delivers it on the
 * main thread to the attached view. An errorCode of "0" sends the data to showCompanyInfo. Any
 * other code sends the server's msg to showError. A thrown error sends the text that ErrorUtils
 * builds. Only one request is tracked at a time. onComplete cancels it and detaches the view.
 */
package com.syvirio.mmzx.ui.purchase.supply.company;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.RoleDetailUser;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SupplyCompanyPresenterImpl implements SupplyCompanyContract.SupplyCompanyPresenter {

    /**
     * Package-private so that SupplyCompanyPresenterInjector can replace the value passed to the
     * constructor.
     */
    ApiService repository;
    private SupplyCompanyContract.SupplyCompanyView  view;
    private final Context      context;

    public SupplyCompanyPresenterImpl(Context context, ApiService repository) {
        this.repository = repository;
        this.context = context;
    }

    /**
     * Holds the one request in flight, which loadCompany and onComplete dispose.
     */
    private Disposable subscription;

    @Override
    public void attachView(Object view) {
        setView((SupplyCompanyContract.SupplyCompanyView) view);
    }

    private void dispose(Disposable s) {
        // Skips null subscriptions and those already disposed.
        if (s != null && !s.isDisposed()) {
            s.dispose();
        }
    }

    public void setView(SupplyCompanyContract.SupplyCompanyView view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        dispose(subscription);
        // setView must be called again before the next loadCompany, because the callbacks use view
        // directly.
        this.view = null;
    }

    public void loadCompany(int userId) {
        // Disposing first means only the latest loadCompany result reaches the view.
        dispose(subscription);
        subscription = repository.getUserDetail(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (Consumer<ApiResponse<RoleDetailUser>>) role2Detale -> {
                    Timber.d("role2Detale-onsuccess-%s", role2Detale.getData());
                    // Writing the comparison as "0".equals means a null errorCode takes the else
                    // branch instead of throwing.
                    if ("0".equals(role2Detale.getErrorCode())) {
                        view.showCompanyInfo(role2Detale.getData());
                    } else {
                        view.showError(role2Detale.getMsg());
                    }
                },
                (Consumer<Throwable>) throwable -> {
                    Timber.d("role2Detale-onfaild-%s", throwable.getMessage());
                    // ErrorUtils builds the shown text from the throwable and the
                    // company_info_faild resource.
                    view.showError(
                        ErrorUtils.getErrorMessage(context, throwable, R.string.company_info_faild));
                });
    }
}
