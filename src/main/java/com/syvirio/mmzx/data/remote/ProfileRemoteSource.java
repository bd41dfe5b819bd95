/*
 * Registers a company and mirrors the result locally: registerCompany sends the registration form,
 * rejects a failed or empty response, and writes the returned name and auth status to localStore.
 */
package com.syvirio.mmzx.data.remote;

import com.syvirio.mmzx.data.exception.ApiException;
import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.model.CompanyRegEntity;
import com.syvirio.mmzx.data.model.CompanyRegistInfo;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.data.entity.UserInfoMapper;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.data.remote.api.CompanyApi;

import io.reactivex.Flowable;

import java.util.Map;
import java.util.Objects;

/**
 * Registers a company through CompanyApi. localStore is not set by the constructor;
 * ProfileRemoteSourceInjector sets it after construction.
 */
public class ProfileRemoteSource implements CompanyApi {


    private final ApiService apiService;

    UserDao localStore;

    public ProfileRemoteSource(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Flowable<CompanyRegEntity> registerCompany(CompanyRegistInfo info) {
        Map<String, String> forms = info.toMap(true);
        // Retrofit refuses a null field value: fields left empty are not sent.
        forms.values().removeIf(Objects::isNull);
        return apiService.register(forms).map(r -> {
            CompanyRegEntity companyEntity = r.getData();
            // A code other than "0" and missing data both fail with an ApiException that carries
            // only the server message; nothing is written locally in either case.
            if (!"0".equals(r.getCode()) || companyEntity == null) {
                throw new ApiException(r.getMessage());
            }
            UserInfo userEntity = UserInfoMapper.fromCompanyReg(r.getData());
            userEntity.setRole(info.getRole());
            // Only the name and auth status reach localStore, written inside the map step as each
            // response arrives.
            localStore.updateNameAndAuthStatus(userEntity.getName(), userEntity.getAuthStatus());
            return r.getData();
        });
    }
}
