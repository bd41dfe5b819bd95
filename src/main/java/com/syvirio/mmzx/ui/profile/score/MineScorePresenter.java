/*
 * Loads a page of score records and forwards the result to the attached view. attachView sets the
 * view, and onComplete detaches it and disposes the tracked request. loadScore runs the call on
 * the io scheduler and delivers on the main thread. A response code of "0" goes to showScore; any
 * other code, or a thrown error, goes to showError with a message.
 */
package com.syvirio.mmzx.ui.profile.score;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MineScorePresenter implements MineScoreContract.Presenter {
    private MineScoreContract.ScoreView view;
    private Disposable disposable;
    ApiService repo;
    Context context;


    @Override
    public void attachView(Object o) {
        // The ResultCallback overload casts its argument, so whatever is passed must implement
        // ScoreView.
        attachView((MineScoreContract.ScoreView) o);
    }

    MineScorePresenter() {
    }

    public void attachView(MineScoreContract.ScoreView v) {
        this.view = v;
    }

    private void dispose(Disposable  disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        view = null;
        dispose(disposable);
    }

    public void loadScore(int page, int pageSize) {
        // The stored disposable is the one onComplete cancels, so only the most recent request is
        // tracked.
        disposable = repo.getScoreList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.d("loadScore-onsuccess-" + response.getData(), new Object[0]);
                    if ("0".equals(response.getCode())) {
                        view.showScore(response.getData());
                    } else {
                        view.showError(response.getMsg());
                    }
                }, error -> {
                    Timber.d("loadScore-onfaild-" + error.getMessage(), new Object[0]);
                    // ErrorUtils turns the throwable into a message with the injected context.
                    view.showError(ErrorUtils.getErrorMessage(context, error));
                });
    }

}
