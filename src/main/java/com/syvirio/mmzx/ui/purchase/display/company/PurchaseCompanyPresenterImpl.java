/*
 * Fetches a user's detail by sale id and passes the outcome to the attached view. A view is set
 * with setView or attachView, and loadCompanyDetail runs the request on an IO thread and delivers
 * it on the main thread. onComplete cancels the request and detaches the view, and disposable
 * holds at most one request at a time.
 */
package com.syvirio.mmzx.ui.purchase.display.company;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.RoleDetailUser;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PurchaseCompanyPresenterImpl implements PurchaseCompanyContract.PurchaseCompanyPresenter {

    ApiService repository;
    private final Context context;
    private Disposable disposable;
    private PurchaseCompanyContract.PurchaseCompanyView view;

    public PurchaseCompanyPresenterImpl(Context context, ApiService repository) {
        this.repository = repository;
        this.context = context;
    }

    /**
     * Skips null and already disposed subscriptions, so it can be called before any load and after
     * onComplete.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void attachView(Object view) {
        // Any object that is not a PurchaseCompanyView makes the cast throw ClassCastException.
        this.setView((PurchaseCompanyContract.PurchaseCompanyView) view);
    }

    public void setView(PurchaseCompanyContract.PurchaseCompanyView view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        // Once disposed, neither callback runs, so the view being nulled here is never reached by
        // a late response.
        dispose(disposable);
        this.view = null;
    }

    public void loadCompanyDetail(int saleId) {
        // Cancels the previous request first, so only the latest load can reach the view.
        dispose(disposable);
        disposable = repository.getUserDetail(saleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ApiResponse<RoleDetailUser> arg) -> {
                    Timber.d("role2Detale-onsuccess-" + arg.getData());
                    // Only error code "0" counts as success; any other code, including null, shows
                    // the server message instead.
                    if ("0".equals(arg.getErrorCode())) {
                        view.showCompanyInfo(arg.getData());
                    } else {
                        view.showError(arg.getMsg());
                    }
                }, (Throwable e) -> {
                    Timber.d("role2Detale-onfaild-" + e.getMessage());
                    // ErrorUtils builds the message from the throwable, with the
                    // company_info_faild string resource passed as its fallback.
                    view.showError(ErrorUtils.getErrorMessage(context, e, R.string.company_info_faild));
                });
    }
}
