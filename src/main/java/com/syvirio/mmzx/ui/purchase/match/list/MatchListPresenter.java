/*
 * Fetches one page of matched suppliers from ApiService on an IO thread and delivers it to the
 * attached view on the main thread. Only one request is tracked at a time: each loadSuppliers
 * disposes the previous subscription, and onComplete disposes it and detaches the view. A response
 * error code of "0" counts as success. Any other code, or a thrown error, goes to showError.
 */
package com.syvirio.mmzx.ui.purchase.match.list;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.entity.MatchSaleEntity;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class MatchListPresenter implements MatchListContract.Presenter {

  ApiService repository;
  private MatchListContract.View view;
  private Disposable disposable;
  private final Context context;
  private ApiService apiRepository;

  public MatchListPresenter(Context context,
      ApiService apiRepository) {
    this.apiRepository = apiRepository;
    this.context = context;
  }

  /**
   * Null-safe, and skips subscriptions that are already finished.
   */
  private void dispose(Disposable disposable2) {
    if (disposable2 != null && !disposable2.isDisposed()) {
      disposable2.dispose();
    }
  }

  @Override
  public void attachView(MatchListContract.View v) {
    this.view = v;
  }

  @Override
  public void onComplete() {
    dispose(disposable);
    // After this, callbacks have no view, so a new attachView is needed before loading again.
    view = null;
  }

  @Override
  public void loadSuppliers(int chanceId, int page, int matchType) {
    // Cancelling the earlier request keeps a slow older page from calling back after a newer one.
    dispose(disposable);
    // The chance id travels to the API as a string, while page and matchType stay integers.
    disposable = apiRepository.getSmartPush(page, matchType, chanceId+"")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((Consumer<ApiResponse<MatchSaleEntity>>) response -> {
          Timber.i("smartMatch-succese- %s",response);
          if (response.getErrorCode().equals("0")) {
            MatchSaleEntity data = response.getData();
            // The entity's match count is passed as the first argument, which the activity
            // receives as pageIndex.
            view.showSuppliers(data.getMatchesNum(),data.getPushData());
          } else{
            view.showError(response.getMsg());
          }
        }, (Consumer<Throwable>) throwable -> {
          Timber.d("smartMatch-throwable-"+throwable.getMessage());
          // ErrorUtils builds the message, with match_faild as the fallback resource.
          view.showError(ErrorUtils.getErrorMessage(context, throwable, R.string.match_faild));
        });
  }
}
