/*
 * Pages search results for one keyword and role and passes each outcome to the inherited
 * handleResult. PagingViewModel drives paging through loadPage, and the activity's keyboard action
 * calls reload to start over at page 1. Both paths go through requestList. It sends no request
 * while the keyword is empty, uses the stored location, and calls one of two repository searches
 * depending on the role. Each response becomes a Resource on the main thread.
 */
package com.syvirio.mmzx.ui.opportunity.search;

import android.app.Application;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;

import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.ui.common.PagingViewModel;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SearchViewModle extends PagingViewModel{
    public ObservableField<String> keyword = new ObservableField<>();
    public ObservableBoolean hasText = new ObservableBoolean();
    ApiService repository ;
    // 2 searches the buyers list, any other value the sales list
    private int role;

    public SearchViewModle(ApiService repository , Application application) {
        super(application);
        this.repository = repository;
    }

    public void setRole(int role){
        this.role = role;
    }

    @Override
    protected void loadPage(int pageOffset, int count) {
        requestList(pageOffset,count);
    }

    public void reload() {
        // Restarts at page 1 using the inherited pageSize, so the page index is 1-based here.
        requestList(1,pageSize);
    }

    public void clearKeyword(){
        // hasText is left unchanged here; it follows only onTextChanged.
        keyword.set("");
    }

    public void onTextChanged(Editable editable){
        // TextUtils.isEmpty counts both null and zero-length text as empty.
        hasText.set(!TextUtils.isEmpty(editable));
    }

    public void requestList(int pageOffset, int count) {
        String keywordStr = keyword.get();
        // An empty keyword returns without calling handleResult, so the list keeps whatever it
        // showed before.
        if(ErrorUtils.isEmpty(keywordStr)){
            return;
        }
        // Coordinates are read as strings on every request and fall back to "0" when not stored.
        String longitude = SharedPrefsUtil.getString2(getApplication(), "longitude", "0");
        String latitude = SharedPrefsUtil.getString2(getApplication(), "latitude", "0");
        // Role 2 data takes two extra empty strings and a trailing 0. The role 1 call has no
        // numeric argument.
        if(role != UserInfo.ROLE_SALER){
            repository.searchRole2Data(pageOffset, count, keywordStr, longitude,latitude,"","",0)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(d -> {
                        Timber.d("loadSalesList-onsuccess-%s",d.getData());
                        // Only an errorCode of exactly "0" counts as success. For example, "1" or
                        // null produces an error Resource carrying the server's message. The
                        // literal on the left keeps a null errorCode from throwing.
                        if ("0".equals(d.getErrorCode())) {
                            handleResult(Resource.success(d.getData()));
                        } else {
                            handleResult(Resource.error(d.getMsg(),null));
                        }
                    }, t -> {
                        Timber.d("loadSalesList-onError-%s",t.getMessage());
                        // Transport and parsing failures turn into a user-facing message through
                        // ErrorUtils, and no data is passed on.
                        handleResult(Resource.error(ErrorUtils.getErrorMessage(getApplication(), t), null));
                    });

        }else {
            repository.searchRole1Data(pageOffset, count, keywordStr, longitude,latitude,"","")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(d -> {
                        Timber.d("loadBuyersList-onsuccess-%s",d.getData());
                        if ("0".equals(d.getErrorCode())) {
                            handleResult(Resource.success(d.getData()));
                        } else {
                            handleResult(Resource.error(d.getMsg(),null));
                        }
                    }, t -> {
                        Timber.d("loadBuyersList-onError-%s",t.getMessage());
                        handleResult(Resource.error(ErrorUtils.getErrorMessage(getApplication(), t), null));
                    });
        }
    }

}
