/*
 * Loads the company verification detail on construction and exposes it as a Resource LiveData,
 * with an ObservableBoolean loading flag for data binding. It first requests the address list from
 * a second API, keeping no items and ignoring its errors, then requests the detail. Both run on
 * RxJava's io scheduler.
 */
package com.syvirio.mmzx.ui.profile;

import android.databinding.ObservableBoolean;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.syvirio.mmzx.data.model.CompanyRegistInfo;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.ErrorUtils;

import io.reactivex.schedulers.Schedulers;

public class VerifyDetailViewModel extends AndroidViewModel {
    /**
     * Starts true because loadDetail is already running when the constructor returns; both
     * outcomes set it to false.
     */
    public final ObservableBoolean loading = new ObservableBoolean(true);

    private final MutableLiveData<Resource<CompanyRegistInfo>> detailLiveData = new MutableLiveData<>();
    private ApiService repository;
    private com.syvirio.mmzx.data.remote.api.ApiService places;

    public VerifyDetailViewModel(Application application, ApiService repository,
            com.syvirio.mmzx.data.remote.api.ApiService places) {
        super(application);
        this.repository = repository;
        this.places = places;

        loadDetail();
    }

    private void loadDetail() {
        // The place tree is cached first: the address row names the detail's address_code from it.
        places.getAddresses().ignoreElements().onErrorComplete()
                .andThen(repository.getVerifyDetail())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // A response that arrives but reports failure becomes an error Resource
                    // carrying the server's message.
                    if (response.isSuccess()) {
                        detailLiveData.postValue(Resource.success(response.getData()));
                    } else {
                        detailLiveData.postValue(Resource.error(response.getMessage(), null));
                    }
                    loading.set(false);
                }, throwable -> {
                    detailLiveData.postValue(Resource.error(ErrorUtils.getErrorMessage(getApplication(), throwable), null));
                    loading.set(false);
                });
    }

    public LiveData<Resource<CompanyRegistInfo>> getDetailLiveData() {
        return detailLiveData;
    }
}
