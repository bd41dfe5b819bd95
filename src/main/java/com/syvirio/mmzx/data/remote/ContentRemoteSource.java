/*
 * Fetches two paged lists from ApiService and unwraps each response, turning a failure code into
 * an ApiException that the Flowable delivers as its error.
 */
package com.syvirio.mmzx.data.remote;

import com.syvirio.mmzx.data.exception.ApiException;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model.RequirementEntity;
import com.syvirio.mmzx.data.model.SalesRecord;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.data.remote.api.ListApi;

import io.reactivex.Flowable;

public class ContentRemoteSource implements ListApi {

    ApiService apiService;

    ContentRemoteSource(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * 商家列表
     */
    @Override
    public Flowable<PagedResult<SalesRecord.SalesInfo>> getPagedList(int pageNum, int pageSize, String showType,
                                                                String type, String sort, String keyword, String catType) {
        // The endpoint takes the arguments in a different order: catType moves to third place,
        // showType comes after sort, and a fixed 0 is appended last.
        return apiService.searchRole2Data(pageNum, pageSize, catType, type, sort, showType, keyword, 0).map(r->{
            if (!r.isSuccess()) {
                throw new ApiException(Integer.parseInt(r.getCode()), r.getMessage());
            }
            // Only the page data is emitted; the code and message are dropped once the check
            // passes.
            return r.getData();
        });
    }


    /**
     * 买家需求列表
     */
    @Override
    public Flowable<PagedResult<RequirementEntity>> getPagedComments(int pageNum, int pageSize, String showType, String type, String sort, String keyword, String catType) {
        // Same reordering as getPagedList, but with no trailing 0 argument.
        return apiService.searchRole1Data(pageNum, pageSize, catType, type, sort, showType, keyword).map(r -> {
            if (!r.isSuccess()) {
                throw new ApiException(Integer.parseInt(r.getCode()), r.getMessage());
            }
            return r.getData();
        });
    }

}
