/*
 * Runs the two score exchange requests against ApiService on the io scheduler and delivers the
 * results on the main thread to the attached ScoreRecordCallback. An errorCode of "0" counts as
 * success and passes the payload record on. Any other code passes the server message on as an
 * error, and a thrown error is turned into text by ErrorUtils. attachView must come before either
 * request, and onComplete detaches the view and cancels both handles.
 */
package com.syvirio.mmzx.ui.profile.scorerecord;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ScoreRecordPresenter implements ScoreRecordContract.ScoreRecordView {
    /**
     * Each request kind keeps its own handle, so onComplete can cancel both.
     */
    private Disposable mCashSubscription;
    private Disposable mBalanceSubscription;
    /**
     * mDataManager and mContext are filled by field injection after the no-argument constructor
     * runs.
     */
    ApiService mDataManager;
    Context mContext;
    private ScoreRecordContract.ScoreRecordCallback mView;

    @Override
    public void attachView(Object view) {
        // The cast is unchecked: a view that does not implement ScoreRecordCallback throws
        // ClassCastException here.
        setView((ScoreRecordContract.ScoreRecordCallback) view);
    }

    ScoreRecordPresenter() {

    }

    public void setView(ScoreRecordContract.ScoreRecordCallback view) {
        this.mView = view;
    }

    /**
     * Skips null handles, for a request never started, and handles already finished or cancelled.
     */
    private void disposeIfNeeded(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        mView = null;
        disposeIfNeeded(mCashSubscription);
        disposeIfNeeded(mBalanceSubscription);
    }

    public void loadBalance(int beans) {
         mBalanceSubscription = mDataManager
                 .convertBeansToBalance(beans)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe((data) -> {
                            Timber.d("toBalance-onsuccess-" + data.getData(), new Object[0]);
                            // The literal comes first, so a null errorCode counts as failure
                            // instead of throwing.
                            if ("0".equals(data.getErrorCode())) {
                                mView.onBalanceSuccess(data.getData());
                            } else {
                                mView.onBalanceError(data.getMsg());
                            }
                        },
                         (Throwable throwable) -> {
                     Timber.d("toBalance-onfaild-"+throwable.getMessage(), new Object[0]);
                     // A failure from the network call is turned into user text using mContext.
                     mView.onBalanceError(ErrorUtils.getErrorMessage(mContext, throwable));
                         });
    }

    public void cashOut(int bean, String phone) {
         mCashSubscription = mDataManager
                 .convertBeansToCash(bean, phone)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe((data) -> {
                            Timber.d("toCash-onsuccess-" + data.getData(), new Object[0]);
                            // The same "0" test as the balance request decides between
                            // onCashSuccess and onCashError.
                            if ("0".equals(data.getErrorCode())) {
                                mView.onCashSuccess(data.getData());
                            } else {
                                mView.onCashError(data.getMsg());
                            }
                         },
                         (Throwable throwable) ->{
                     Timber.d("toCash-onfaild-"+throwable.getMessage(), new Object[0]);
                     mView.onCashError(ErrorUtils.getErrorMessage(mContext, throwable));
                         });
    }
}
