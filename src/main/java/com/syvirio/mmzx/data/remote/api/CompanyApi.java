/*
 * One call that sends a CompanyRegistInfo and emits a CompanyRegEntity; ActivityBuilder binds it
 * to ProfileRemoteSource.
 */
package com.syvirio.mmzx.data.remote.api;

import com.syvirio.mmzx.data.model.CompanyRegEntity;
import com.syvirio.mmzx.data.model.CompanyRegistInfo;

import io.reactivex.Flowable;

public interface CompanyApi {
    Flowable<CompanyRegEntity> registerCompany(CompanyRegistInfo info);

}
