/*
 * Loads pages of balance records and reports them to the attached view. loadRecords calls
 * ApiService.getBalanceList on an IO thread and delivers the response on the main thread. An error
 * code of "0" passes the data list to showRecords. Any other code passes the server message to
 * showError. A thrown error shows a local string read through the injected context. attachView
 * must be called before loadRecords. onComplete disposes the subscription held in disposable and
 * detaches the view.
 */
package com.syvirio.mmzx.ui.user.record;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.network.ApiService;

/**
 * Presenter of `YueRecordActivity`
 */
public class YueRecordPresenter implements YueRecordContract.Presenter {
    private io.reactivex.disposables.Disposable disposable;
    private ApiService repository;
    private YueRecordContract.View view;
    /**
     * Package-private and set by YueRecordPresenter_MembersInjector after construction. The error
     * branch of loadRecords reads it.
     */
    Context context;

    public YueRecordPresenter(ApiService repository) {
        this.repository = repository;
        timber.log.Timber.tag("test").i(" dagger:%s rep:%s", this, repository);
    }

    @Override
    public void attachView(YueRecordContract.View view) {
        this.view = view;
    }

    private void dispose(io.reactivex.disposables.Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        dispose(disposable);
        view = null;
    }

    public void loadRecords(int page, int pageSize) {
        // Each call reassigns disposable, so onComplete can reach only the subscription from the
        // most recent call.
        disposable = repository.getBalanceList(page, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    timber.log.Timber.i("yueRecord-succese- %s", response);
                    if (response.getErrorCode().equals("0")) {
                        view.showRecords(response.getData().getList());
                    } else {
                        view.showError(response.getMsg());
                    }
                }, throwable -> {
                    timber.log.Timber.d("yueRecord-throwable-" + throwable.getMessage(), new Object[0]);
                    // A failed request shows a fixed local message instead of the throwable's
                    // text, which is only logged.
                    view.showError(context.getString(R.string.get_msg_failed));
                });
    }

}
