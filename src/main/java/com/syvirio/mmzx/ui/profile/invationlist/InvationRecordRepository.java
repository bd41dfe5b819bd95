/*
 * Fetches one page of invite records from ApiService for a given role filter.
 */
package com.syvirio.mmzx.ui.profile.invationlist;

import com.syvirio.mmzx.data.model.NewUserRecord;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model.ResultUtils;
import com.syvirio.mmzx.data.network.ApiService;

import io.reactivex.schedulers.Schedulers;

/**
 * 邀请亲友Repository
 */
public class InvationRecordRepository {

    private ApiService apiService;

    public InvationRecordRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public io.reactivex.Flowable<PagedResult<NewUserRecord>> fetchRecords(int pageIndex,
                                                                 int pageSize, int roleType) {
        // The response passes through ResultUtils.unwrap before it reaches subscribers.
        // subscribeOn makes the request run on the io scheduler, and no observeOn is applied here.
        return apiService.getInviteList(pageIndex, pageSize, roleType)
                .map(ResultUtils::unwrap)
                .subscribeOn(Schedulers.io());
    }

}
