/*
 * Home-screen view model for role type 2. Besides MainViewModel's categories, it holds a short
 * list of liked requirements and pages through requirement search results, both requested with the
 * stored longitude and latitude. refresh reloads the liked list, and loadPage passes each page to
 * handleResult as a success or error Resource.
 */
package com.syvirio.mmzx.ui.opportunity;

import android.app.Application;
import android.content.Context;

import com.syvirio.mmzx.constant.Roles.RoleLabels;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.model.RequirementEntity;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.repository.ItemRepository;
import com.syvirio.mmzx.data.repository.ListApi;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SalerViewModel extends MainViewModel {
    private android.arch.lifecycle.MutableLiveData<List<RequirementEntity>> salers;
    private ListApi repository;
    private Disposable disposable;

    public SalerViewModel(Application app, ItemRepository itemRepository, UserSession localCache, ListApi repository) {
        super(app, itemRepository, localCache);
        salers = new android.arch.lifecycle.MutableLiveData<>();
        this.repository = repository;
        // Called last because it needs salers and repository to be set.
        refresh();
    }

    @Override
    public int getType() {
        return 2;
    }

    public android.arch.lifecycle.MutableLiveData<List<RequirementEntity>> getSalers() {
        return salers;
    }

    @Override
    public void refresh() {
        super.refresh();
        String longitude = SharedPrefsUtil.getString2(getApplication(), "longitude", "0");
        String latitude = SharedPrefsUtil.getString2(getApplication(), "latitude", "0");
        // Asks for page 1 with 3 liked requirements; postValue is used because the result arrives
        // on an io thread.
        repository.fetchLikedRequirements(1, 3, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    salers.postValue(result.getList());
                }, timber.log.Timber::w);
    }

    public void openSalerDetail(Context context, RequirementEntity item) {
        // Null items are ignored and nothing is logged.
        if(item != null) {
            OpportunityBuyerActivity.start(context, ErrorUtils.parseId(item.getId()));
            MobclickAgent.onEvent(context.getApplicationContext(), "ck_like", RoleLabels.toRoleName(2));

        }
    }

    @Override
    protected void loadPage(int index, int size) {
        // Cancels the previous page request so a slower earlier page cannot overwrite a later one.
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        String longitude = SharedPrefsUtil.getString2(getApplication(), "longitude", "0");
        String latitude = SharedPrefsUtil.getString2(getApplication(), "latitude", "0");
        disposable  = repository.searchRequirements(index, size, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    handleResult(Resource.success(result));
                }, throwable -> {
                    // ErrorUtils' message goes into an error Resource that carries no data.
                    handleResult(Resource.error(ErrorUtils.getErrorMessage(getApplication(), throwable), null));
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels a page load still in flight when the view model is cleared.
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
