/*
 * Loads one page of products for a sale and hands it to the attached view. loadProducts cancels
 * any earlier request, then runs the new one on the io scheduler and delivers it on the main
 * thread. An error code of "0" sends the list to showProducts, any other code sends its message to
 * showError, and a thrown error sends a message built by ErrorUtils. onComplete cancels the
 * request and detaches the view.
 */
package com.syvirio.mmzx.ui.purchase.supply.product;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.entity.Role2DetailProductEntity;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Loads product pages for a sale and forwards each result to the current View. Only the latest
 * request is kept.
 */
public class SupplyProductPresenter implements SupplyProductContract.Presenter {

    ApiService repository;
    private final Context context;
    private Disposable disposable;
    /**
     * Set by setView or attachView and cleared by onComplete; the result callbacks use it without
     * a null check.
     */
    private SupplyProductContract.View view;

    public SupplyProductPresenter(Context context, ApiService repository) {
        this.repository = repository;
        this.context = context;
    }

    @Override
    public void attachView(Object view) {
        setView((SupplyProductContract.View) view);
    }

    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    public void setView(SupplyProductContract.View view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        dispose(disposable);
        view = null;
    }

    public void loadProducts(int saleId, int page, int type) {
        // Cancelling first keeps one request in flight, so a slow earlier page cannot overwrite a
        // newer one.
        dispose(disposable);
        disposable = repository.getProductPage(saleId, page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<ApiResponse<Role2DetailProductEntity>>) rolesResponse -> {
                    Timber.d("role2Detale-onsuccess-" + rolesResponse.getData(), new Object[0]);
                    if ("0".equals(rolesResponse.getErrorCode())) {
                        view.showProducts(rolesResponse.getData().getList());
                    } else {
                        view.showError(rolesResponse.getMsg());
                    }
                }, (Consumer<Throwable>) throwable -> {
                    Timber.d("role2Detale-onfaild-%s", throwable.getMessage());
                    view.showError(ErrorUtils.getErrorMessage(context, throwable, R.string.product_list_faild));
                });
    }
}
