package com.syvirio.mmzx.data.remote.api;

import com.syvirio.mmzx.data.model.CompanyRegEntity;
import com.syvirio.mmzx.data.model.CompanyRegistInfo;

import io.a.c_2;

public interface ShopApi {
    /**
     * Takes a whole CompanyRegistInfo object named endUrl, not a string.
     */
    c_2<CompanyRegEntity> getShopDetail(CompanyRegistInfo endUrl);

}
