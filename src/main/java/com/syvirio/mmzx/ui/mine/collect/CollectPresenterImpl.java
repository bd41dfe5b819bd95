/*
 * Loads the user's favourites and removes single favourites through ApiService, doing the network
 * work on the io scheduler and handing results to the attached view on the Android main thread. A
 * response counts as success only when its error code is the string "0". Any other code passes the
 * server's message to the view, and a thrown error is turned into text by ErrorUtils. The view
 * must be attached with setView or attachView before a load or removal. onComplete cancels the
 * latest list request and every pending removal, then detaches the view.
 */
package com.syvirio.mmzx.ui.mine.collect;

import android.content.Context;

import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CollectPresenterImpl implements CollectContract.CollectPresenter {
    private ApiService mRepository;
    private CollectContract.CollectView mView;
    /**
     * Holds only the latest list request, because loadCollectList overwrites it on each call.
     */
    private Disposable mCollectSubscription;
    /**
     * Removals go into a composite because several can be pending at once, each for a different
     * favourite.
     */
    private final CompositeDisposable mDeleteSubscriptions = new CompositeDisposable();
    private Context mContext;

    @Override
    public void attachView(Object presenterContract) {
        // The argument must be a CollectView; any other type fails with ClassCastException.
        setView(((CollectContract.CollectView) presenterContract));
    }

    public CollectPresenterImpl(Context context, ApiService repository) {
        this.mRepository = repository;
        this.mContext = context;
    }

    /**
     * Does nothing when no subscription exists yet or when it is already disposed.
     */
    private void disposeSubscription(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void setView(CollectContract.CollectView view) {
        this.mView = view;
    }

    /**
     * Cancels the list request and every pending removal, and drops the view reference so the
     * activity is not held after it goes away.
     */
    @Override
    public void onComplete() {
        disposeSubscription(mCollectSubscription);
        // clear() disposes the pending removals but, unlike dispose(), leaves the composite able
        // to take new ones.
        mDeleteSubscriptions.clear();
        mView = null;

    }

    /**
     * pageNum and pageSize go straight to the server; MineCollectActivity passes pages counted
     * from 1 with a size of 4.
     */
    public void loadCollectList(String longitude, String latitude, int pageNum, int pageSize) {
        mCollectSubscription = mRepository.getFavouriteList(longitude, latitude, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.i("collectList Success %s", response);
                    // Putting the constant first keeps a null error code on the error path instead
                    // of throwing.
                    if ("0".equals(response.getErrorCode())) {
                        // The list may be null or empty; showList handles both.
                        mView.showList(response.getData().getList());
                    } else {
                        mView.showLoadError(response.getMsg());
                    }

                }, throwable -> {
                    Timber.i("collectList failed %s", throwable.getMessage());
                    // The throwable's own text is only logged; the view gets ErrorUtils' message
                    // for it.
                    mView.showLoadError(ErrorUtils.getErrorMessage(mContext, throwable));
                });

    }

    public void deleteCollect(int id) {
        // toggleFavourite is used to remove the favourite. Success is reported through
        // showDeleteSuccess with the id, as several removals can be pending.
        mDeleteSubscriptions.add(mRepository.toggleFavourite(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.i("delectCollect Success %s", response);
                    if ("0".equals(response.getErrorCode())) {
                        mView.showDeleteSuccess(id);
                    } else {
                        mView.showDeleteError(response.getMsg());
                    }

                }, throwable -> {
                    Timber.i("delectCollect failed %s", throwable.getMessage());
                    mView.showDeleteError(ErrorUtils.getErrorMessage(mContext, throwable));
                }));

    }
}
