/*
 * Requests smart-match results for one opportunity id on an IO thread. It hands the match count
 * and seller list, or an error message, to the attached view on the main thread. Each request
 * disposes the one before it, so the activity's timer retries never leave two running, and
 * onComplete disposes the last one and drops the view.
 */
package com.syvirio.mmzx.ui.purchase.match.effect;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.entity.MatchSaleEntity;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MatchEffectPresenter implements MatchEffectContract.Presenter {
    private ApiService repository;
    private MatchEffectContract.View view;
    private Disposable disposable;
    private final Context context;

    public MatchEffectPresenter(Context context, ApiService repository) {
        this.repository = repository;
        this.context = context;
    }

    private void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void attachView(MatchEffectContract.View view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        dispose(disposable);
        view = null;
    }

    @Override
    public void requestMatch(String chanceId, int page, int pagesize) {
        dispose(disposable);
        // getSmartPush takes page and page size before the id, the reverse of requestMatch's
        // order.
        disposable = repository.getSmartPush(page, pagesize, chanceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<ApiResponse<MatchSaleEntity>>) apiResponse -> {
                    Timber.i("smartMatch-succese- %s", apiResponse);
                    // Only error code "0" counts as success. Other codes show the server's
                    // message, and a failed call shows an ErrorUtils message, which is given
                    // match_faild.
                    if (apiResponse.getErrorCode().equals("0")) {
                        MatchSaleEntity data = apiResponse.getData();
                        view.showMatchResult(data.getMatchesNum(), data.getPushData());
                    } else {
                        view.showError(apiResponse.getMsg());
                    }

                }, (Consumer<Throwable>) throwable -> {
                    Timber.d("smartMatch-throwable-%s", throwable.getMessage());
                    view.showError(ErrorUtils.getErrorMessage(context, throwable, R.string.match_faild));
                });
    }
}
