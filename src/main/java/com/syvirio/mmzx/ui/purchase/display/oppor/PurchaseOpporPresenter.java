/*
 * Loads one page of purchase opportunities for a sale id on an IO thread and reports it to the
 * attached view on the main thread. Only one request is live at a time: each new load disposes the
 * previous one, and onComplete disposes it and drops the view.
 */
package com.syvirio.mmzx.ui.purchase.display.oppor;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.PurchaseOpportunity;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class PurchaseOpporPresenter implements PurchaseOpporContract.Presenter {
    /**
     * Package-private so PurchaseOpporPresenterInjector can set it after construction.
     */
    ApiService repository;
    private Disposable disposable;
    private PurchaseOpporContract.View view;
    private final Context context;

    @Override
    public void attachView(Object view) {
        // Untyped overload from ResultCallback. A view that is not a View throws
        // ClassCastException.
        attachView((PurchaseOpporContract.View) view);
    }

    public PurchaseOpporPresenter(Context context, ApiService repository) {
        this.repository = repository;
        this.context = context;
    }

    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void attachView(PurchaseOpporContract.View view) {
        this.view = view;
    }


    @Override
    public void onComplete() {
        dispose(disposable);
        view = null;
    }

    /**
     * 加载采购商机列表
     */
    @SuppressWarnings("all")
    public void loadPurchaseOppor(int currentSalerId, int currentPage, int pagesize) {
        // Disposing the earlier request first means a slow answer for an old page cannot reach the
        // view after a newer request has been sent.
        dispose(disposable);
        disposable = repository.getRole1Publishes(currentSalerId, currentPage, pagesize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<ApiResponse<PurchaseOpportunity>>) response -> {
                    Timber.d("getPurchaseOpporList-onsuccess-" + response.getData(), new Object[0]);
                    // An error code of "0" means success. Any other code shows the server's
                    // message, and a failed call shows a message from ErrorUtils, which is given
                    // company_info_faild.
                    if ("0".equals(response.getErrorCode())) {
                        view.showOpporList(response.getData());
                    } else view.showError(response.getMsg());

                }, (Consumer<Throwable>) error -> {
                    Timber.d("getPurchaseOpporList-onfaild-" + error.getMessage(), new Object[0]);
                    view.showError(ErrorUtils.getErrorMessage(context, error, R.string.company_info_faild));
                });
    }
}
