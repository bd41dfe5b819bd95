/*
 * Loads pages of recommendations for both recommend fragments through PagingViewModel's loadPage
 * hook. The value given to setType picks the source: 1 fetches liked products from
 * PurchaseRepository, and any other value fetches liked requirements from ListApi using the stored
 * location. Both branches report through handleResult as a success or error Resource. Only one
 * load is kept at a time, since each call disposes the previous one.
 */
package com.syvirio.mmzx.ui.recommend;

import android.app.Application;

import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.repository.ListApi;
import com.syvirio.mmzx.data.repository.PurchaseRepository;
import com.syvirio.mmzx.ui.common.PagingViewModel;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import io.reactivex.functions.Consumer;

public class RecommendViewModel extends PagingViewModel {
    private PurchaseRepository recommendRepository;
    private ListApi nearbyRepository;
    private io.reactivex.disposables.Disposable loadDisposable;
    /**
     * Defaults to 0, which takes the location branch until setType is called.
     */
    private int type;

    public RecommendViewModel(Application application, PurchaseRepository recommendRepository, ListApi repository) {
        super(application);
        this.recommendRepository = recommendRepository;
        this.nearbyRepository = repository;
    }

    @Override
    protected void loadPage(int page, int size) {
        // Cancelling the earlier load keeps a stale page from reaching handleResult once a newer
        // request has started.
        if (null != loadDisposable && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        // Both consumers are shared by the two sources, so paging sees the same result shape
        // either way.
        Consumer<PagedResult> onSuccess = (pagedResult) -> {
            handleResult(Resource.success(pagedResult));
        };
        Consumer<Throwable> onError = (throwable) -> {
            timber.log.Timber.w(throwable);
            // An error becomes an error Resource with a message from ErrorUtils and null data.
            handleResult(Resource.error(ErrorUtils.getErrorMessage(getApplication(), throwable), null));
        };

        if (this.type == 1) {
            // No schedulers are applied in this class, so the threading is whatever the repository
            // stream already uses.
            loadDisposable = this.recommendRepository.fetchLikedProducts(page, size)
                    .subscribe(onSuccess, onError);
        } else {
            // Coordinates are stored as strings and fall back to "0" when missing, so without a
            // saved location the request is sent with 0 and 0.
            String longitude = SharedPrefsUtil.getString2(getApplication(), "longitude", "0");
            String latitude = SharedPrefsUtil.getString2(getApplication(), "latitude", "0");
            loadDisposable = this.nearbyRepository.fetchLikedRequirements(page, size, longitude, latitude)
                    .subscribe(onSuccess, onError);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes any load still running, after the base class has cleaned up.
        if (null != loadDisposable && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }

    }

    public void setType(int type) {
        this.type = type;
    }
}
