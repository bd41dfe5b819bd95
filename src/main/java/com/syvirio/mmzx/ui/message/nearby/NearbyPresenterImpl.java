/*
 * Loads paged matched sales and matched opportunities near coordinates stored in shared
 * preferences, and hands each page or error to the attached view. The coordinates are read once,
 * in the constructor. repository and session are injected afterwards, and attachView must come
 * before any load. Both loads share one subscription field, so starting either one first passes
 * the previous request to addSubscription.
 */
package com.syvirio.mmzx.ui.message.nearby;

import android.content.Context;
import android.text.TextUtils;

import com.syvirio.mmzx.DisposeUtils;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NearbyPresenterImpl implements NearbyContract.NearbyPresenter {

    ApiService repository;

    UserSession session;

    private NearbyContract.NearbyView view;

    private Disposable subscription;

    /**
     * Stays 0 when no longitude is stored; latitude below works the same way.
     */
    private double longitude = 0; //经度

    private double latitude = 0; //纬度

    NearbyPresenterImpl(Context context) {
        String longitude1 = SharedPrefsUtil.getString(context, "longitude", "");
        if (!TextUtils.isEmpty(longitude1)) {
            // A stored value that is not a number makes Double.valueOf throw, and the constructor
            // fails.
            this.longitude = Double.valueOf(longitude1);
        }
        String latitude1 = SharedPrefsUtil.getString(context, "latitude", "");
        if (!TextUtils.isEmpty(latitude1)) {
            this.latitude = Double.valueOf(latitude1);
        }
    }

    @Override
    public void attachView(NearbyContract.NearbyView view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        // The pending request goes through addSubscription before the view is dropped; the
        // response handlers below do not check view for null.
        addSubscription(subscription);
        view = null;
    }

    @Override
    public void loadUsers(int pn, int size) {
        // A signed-out user gets an empty page, and no request is made.
        if (!session.isLoggedIn()) {
            view.showUsers(new PagedResult<>());
            return;
        }
        // The field may still hold a users or opportunities request; it goes to addSubscription
        // before being overwritten.
        addSubscription(subscription);
        subscription = repository.getMatchedSales(pn, size, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Comparing from the constant side means a null error code counts as a failure
                    // instead of throwing. Any code other than "0" shows the server's message.
                    if ("0".equals(response.getErrorCode())) {
                        view.showUsers(response.getData());
                    } else {
                        view.showError(response.getMsg());
                    }
                }, throwable -> {
                    // Unlike loadOpportunities, failures here are shown but not logged.
                    view.showError(throwable.getMessage());
                });
    }

    @Override
    public void loadOpportunities(int pn, int size) {
        if (!session.isLoggedIn()) {
            view.showOpportunities(new PagedResult<>());
            return;
        }
        addSubscription(subscription);
        subscription = repository.getMatchedOpportunities(pn, size, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("0".equals(response.getErrorCode())) {
                        view.showOpportunities(response.getData());
                    } else {
                        view.showError(response.getMsg());
                    }
                }, throwable -> {
                    timber.log.Timber.w(throwable);
                    view.showError(throwable.getMessage());
                });
    }

    public void addSubscription(Disposable disposable) {
        DisposeUtils.disposeIfActive(this, disposable);
    }
}
