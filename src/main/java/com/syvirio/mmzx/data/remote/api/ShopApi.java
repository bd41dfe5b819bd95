package com.syvirio.mmzx.data.remote.api;

import com.syvirio.mmzx.data.model.CompanyRegEntity;
import com.syvirio.mmzx.data.model.CompanyRegistInfo;

import io.reactivex.Flowable;

public interface ShopApi {
    /**
     * Takes a whole CompanyRegistInfo object named endUrl, not a string.
     */
    Flowable<CompanyRegEntity> getShopDetail(CompanyRegistInfo endUrl);

}
