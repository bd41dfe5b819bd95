package com.syvirio.mmzx.ui.profile;

import android.a.j;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.p;

import com.syvirio.mmzx.data.model.CompanyVerifyInfo;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.data.network.CompanyService;
import com.syvirio.mmzx.util.ErrorUtils;

import io.a.g.a_2;

public class VerifyDetailViewModel extends AndroidViewModel {
    /**
     * loading starts true because the request begins in the constructor. Both the success and the
     * error path set it back to false.
     */
    public final j loading = new j(true);

    private final p<Resource<CompanyVerifyInfo>> detailLiveData = new p<>();
    private CompanyService repository;

    public VerifyDetailViewModel(Application application, CompanyService repository) {
        super(application);
        this.repository = repository;

        loadDetail();
    }

    private void loadDetail() {
        repository.getVerifyDetail()
                .b(a_2.b())
                .a(response -> {
                    if (response.isSuccess()) {
                        detailLiveData.a(Resource.success(response.getData()));
                    } else {
                        // A response that is not a success becomes an error that carries the
                        // server's message.
                        detailLiveData.a(Resource.error(response.getMessage(), null));
                    }
                    loading.a(false);
                }, throwable -> {
                    detailLiveData.a(Resource.error(ErrorUtils.getErrorMessage(getApplication(), throwable), null));
                    loading.a(false);
                });
    }

    /**
     * Exposed as LiveData so only this class posts values.
     */
    public LiveData<Resource<CompanyVerifyInfo>> getDetailLiveData() {
        return detailLiveData;
    }
}
