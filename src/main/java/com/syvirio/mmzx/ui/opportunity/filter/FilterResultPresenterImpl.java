/*
 * Loads one page of buyer requirements or sales offers from ApiService off the main thread and
 * delivers it to the attached view on the main thread. A location read once from shared
 * preferences in the constructor is sent with every request. Each list type keeps its own
 * Disposable: a new request disposes the previous one of its kind. onComplete disposes both and
 * drops the view, and since the callbacks call view directly, attach must run before loadList.
 */
package com.syvirio.mmzx.ui.opportunity.filter;

import android.content.Context;
import android.text.TextUtils;

import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FilterResultPresenterImpl implements FilterResultContract.FilterResultPresenter {

    private ApiService repository;

    private FilterResultContract.FilterResultView view;

    private Context context;

    private Disposable salesSubscription;

    private Disposable buyersSubscription;

    private double longitude = 0;
    private double latitude = 0;

    @Inject
    public FilterResultPresenterImpl(Context context, ApiService repository) {
        this.repository = repository;
        this.context = context;
        // Stored coordinates are strings. An empty or missing value leaves 0, so with nothing
        // stored both are sent as "0.0", and a non-numeric value makes Double.valueOf throw.
        String lo = SharedPrefsUtil.getString(context, "longitude", "");
        if (!TextUtils.isEmpty(lo)) {
            longitude = Double.valueOf(lo);
        }
        String la = SharedPrefsUtil.getString(context, "latitude", "");
        if (!TextUtils.isEmpty(la)) {
            latitude = Double.valueOf(la);
        }
    }

    @Override
    public void attachView(Object baseView) {
        attach((FilterResultContract.FilterResultView) baseView);
    }

    private void disposeSubscription(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public void attach(FilterResultContract.FilterResultView view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        disposeSubscription(salesSubscription);
        disposeSubscription(buyersSubscription);
        this.view = null;
    }

    public void loadList(int role, int page, int pageSize, String life, String cityId, String searchKeyword, int categoryPid) {
        // The 全国 label is sent as an empty string instead of as a city id.
        if(cityId!=null && cityId.equals("全国")){
            cityId = "";
        }
        Timber.d("initData-loadList-" + life + "-" + cityId + "-" + searchKeyword + "-" + categoryPid);
        // Sellers get buyer requirements and all other roles get sales offers; only the sales
        // request carries categoryPid.
        if (role == UserInfo.ROLE_SALER) {
            loadBuyers(page, pageSize, life, cityId, searchKeyword, categoryPid);
        } else {
            loadSales(page, pageSize, life, cityId, searchKeyword, categoryPid);
        }
    }

    /**
     * 获取供货产品列表
     */
    public void loadSales(int page, int pageSize, String life, String cityId, String searchKeyword, int categoryPid) {
        // Disposing the previous sales request first means an older page can no longer reach the
        // view after a newer request, such as a refresh during load-more.
        disposeSubscription(salesSubscription);
        salesSubscription = repository.searchRole2Data(
                page, pageSize, searchKeyword,
                 String.valueOf(longitude),
                String.valueOf(latitude),
                life, cityId, categoryPid
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Timber.i("getSalesProducts-succese- %s", response);
                            // Error code "0" marks success and any other code shows the server
                            // message. Network or parsing failures go to the throwable branch with
                            // a message from ErrorUtils.
                            if (response.getErrorCode().equals("0")) {
                                view.showSales(response.getData());
                            } else {
                                view.showSalesError(response.getMsg());
                            }
                        },
                        throwable -> {
                            Timber.d("getSalesProducts-throwable-" + throwable.getMessage());
                            view.showSalesError(ErrorUtils.getErrorMessage(context, throwable));
                        });
    }

    /**
     * 获取采购商机列表
     */
    public void loadBuyers(int page, int pageSize, String life, String cityId, String searchKeyword, int categoryPid) {
        // Same cancel-then-request pattern as loadSales, against the buyer endpoint, which takes
        // no categoryPid.
        disposeSubscription(buyersSubscription);
        buyersSubscription = repository.searchRole1Data(
                page, pageSize, searchKeyword,
                String.valueOf(longitude),
                String.valueOf(latitude),
                life, cityId
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Timber.i("getBuyersProducts-succese- %s", response);
                            if (response.getErrorCode().equals("0")) {
                                view.showBuyers(response.getData());
                            } else {
                                view.showBuyersError(response.getMsg());
                            }
                        },
                        throwable -> {
                            Timber.d("getBuyersProducts-throwable-" + throwable.getMessage());
                            view.showBuyersError(ErrorUtils.getErrorMessage(context, throwable));
                        });
    }
}
