/*
 * Home-screen view model for role type 1. Besides MainViewModel's categories, it holds a short
 * list of liked products and pages through seller search results near the stored location. refresh
 * reloads the liked list, and loadPage passes each page to PagingViewModel's handleResult as a
 * success or error Resource.
 */
package com.syvirio.mmzx.ui.opportunity;

import android.app.Application;
import android.content.Context;

import com.syvirio.mmzx.constant.Roles.RoleLabels;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.bean.ProductItem;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.repository.ItemRepository;
import com.syvirio.mmzx.data.repository.PurchaseRepository;
import com.syvirio.mmzx.ui.purchase.supply.product.details.ProductDetailActivity;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PurchaserMainViewModel extends MainViewModel {

    private PurchaseRepository repository;
    private android.arch.lifecycle.MutableLiveData<List<ProductItem>> products;
    private Disposable disposable;

    public PurchaserMainViewModel(Application app, ItemRepository itemRepository, UserSession localCache, PurchaseRepository repository) {
        super(app, itemRepository, localCache);
        products =  new android.arch.lifecycle.MutableLiveData<>();
        this.repository = repository;
        // refresh comes last because it uses repository and products, which are set only above it.
        refresh();
    }

    public android.arch.lifecycle.MutableLiveData<List<ProductItem>> getProducts() {
        return products;
    }

    public void openProductDetail(Context context, ProductItem product){
        if(product != null) {
            ProductDetailActivity.start(context, product.getId(), false);
            MobclickAgent.onEvent(context.getApplicationContext(), "ck_like", RoleLabels.toRoleName(1));
        }
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Asks for page 1 with 3 liked products on the io scheduler; postValue is used because the
        // result arrives off the main thread.
        repository.fetchLikedProducts(1, 3)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    // The products list is replaced with the page's items. Failures go to
                    // Timber::w and leave the current value.
                    products.postValue(result.getList());
                }, timber.log.Timber::w);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels a page load still in flight when the view model is cleared.
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void loadPage(int index, int size) {
        // Dropping the previous page request means only the latest page's result reaches
        // handleResult.
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Missing coordinates fall back to "0".
        String longitude = SharedPrefsUtil.getString2(getApplication(), "longitude", "0");
        String latitude = SharedPrefsUtil.getString2(getApplication(), "latitude", "0");
        disposable = repository.searchSellers(index, size, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    handleResult(Resource.success(result));
                }, throwable -> {
                    // ErrorUtils' message goes into an error Resource that carries no data.
                    handleResult(Resource.error(ErrorUtils.getErrorMessage(getApplication(), throwable), null));
                });

    }

}
