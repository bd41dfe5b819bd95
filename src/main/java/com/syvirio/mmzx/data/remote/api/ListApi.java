/*
 * Declares two paged queries with identical parameters, namely page, page size, city, category,
 * sort field, sort order and keyword. One returns pages of SalesInfo and the other returns pages
 * of RequirementEntity.
 */
package com.syvirio.mmzx.data.remote.api;

import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model.RequirementEntity;
import com.syvirio.mmzx.data.model.SalesRecord;

import io.reactivex.Flowable;

public interface ListApi {
    Flowable<PagedResult<SalesRecord.SalesInfo>> getPagedList(
            int page,
            int pageSize,
            String city,
            String category,
            String sortBy,
            String sortOrder,
            String keyword
    );


    Flowable<PagedResult<RequirementEntity>> getPagedComments(
            int page,
            int pageSize,
            String city,
            String category,
            String sortBy,
            String sortOrder,
            String keyword
    );
}
