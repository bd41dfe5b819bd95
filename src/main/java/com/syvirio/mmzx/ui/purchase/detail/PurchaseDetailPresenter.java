/*
 * Loads one published purchase request by id from ApiService and hands it to the attached
 * PurchaseDetailCallback on the main thread. The context and repository arrive through the
 * constructor, and attachView sets the callback. An errorCode of "0" means success, while other
 * codes and thrown errors become onDetailError messages. Each new load cancels the previous one,
 * and onComplete cancels the pending load and detaches the view.
 */
package com.syvirio.mmzx.ui.purchase.detail;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PurchaseDetailPresenter implements PurchaseDetailContract.PurchaseDetailView {

    ApiService mDataManager;

    private PurchaseDetailContract.PurchaseDetailCallback mView;

    private ApiService mRepository;
    private final Context mContext;
    private Disposable mSubscription;


    @Override
    public void attachView(Object view) {
        // The cast is unchecked, so the attached object must implement PurchaseDetailCallback.
        setView((PurchaseDetailContract.PurchaseDetailCallback) view);
    }

    public PurchaseDetailPresenter(Context context, ApiService repository) {
        mRepository = repository;
        mContext = context;
    }

    private void disposeIfNeeded(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    public void setView(PurchaseDetailContract.PurchaseDetailCallback view) {
        this.mView = view;
    }

    @Override
    public void onComplete() {
        // Cancelling before clearing mView keeps a pending result from reaching the cleared
        // callback.
        disposeIfNeeded(mSubscription);
        mView = null;
    }


    public void loadDetail(int id) {
        // Cancelling the previous load first means repeated calls, such as one from each onStart,
        // deliver only the latest result.
        disposeIfNeeded(mSubscription);
        mSubscription = mRepository
                .getPublishDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                            Timber.i("publishDetail-succese- %s", data);
                            if (data.getErrorCode().equals("0")) {
                                mView.onDetailLoaded(data.getData());
                            } else {
                                mView.onDetailError(data.getMsg());
                            }
                        },
                        (Throwable throwable) -> {
                            Timber.d("publishDetail-throwable-" + throwable.getMessage(), new Object[0]);
                            // Errors thrown by the request are turned into user text with the
                            // constructor's context.
                            mView.onDetailError(ErrorUtils.getErrorMessage(PurchaseDetailPresenter.this.mContext, throwable));
                        });

    }

}
