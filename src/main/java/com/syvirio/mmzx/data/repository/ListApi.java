/*
 * Wraps paged list queries on the API service. Each response goes through ResultUtils.unwrap, so
 * callers receive the payload directly. Three methods move the request onto the IO scheduler;
 * searchRequirements does not, so it runs on whatever thread subscribes.
 */
package com.syvirio.mmzx.data.repository;

import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model.PublishEntity;
import com.syvirio.mmzx.data.model.RequirementEntity;
import com.syvirio.mmzx.data.model.ResultUtils;
import com.syvirio.mmzx.data.bean.ProductItem;
import com.syvirio.mmzx.data.network.ApiService;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class ListApi {

    private ApiService repository;

    public ListApi(ApiService repository) {
        this.repository = repository;
    }

    public Flowable<PagedResult<ProductItem>> fetchMyProducts(int page, int pageSize) {
        return repository.getProductsList(page, pageSize)
                .map(ResultUtils::unwrap)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Putting subscribeOn before map still moves the whole chain, the mapping included, onto the
     * IO scheduler.
     */
    public Flowable<PagedResult<PublishEntity>> fetchMyOpportunities(int page, int pageSize, String longitude, String latitude) {
        // longitude and latitude go to the API exactly as given, null included.
        return repository.getMyBusinessList(page, pageSize, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .map(ResultUtils::unwrap);
    }

    public Flowable<PagedResult<RequirementEntity>> searchRequirements(int page, int pageSize, String longitude, String latitude) {
        // Empty strings fill the three other filter arguments, so only the page, page size and
        // coordinates vary between calls.
        return repository.searchRole1Data(page, pageSize, "", longitude, latitude, "", "")
                .map(ResultUtils::unwrap);
    }

    public Flowable<PagedResult<RequirementEntity>> fetchLikedRequirements(int page, int pageSize, String longitude, String latitude) {
        return repository.getRole2Likes(page, pageSize, longitude, latitude)
                .map(ResultUtils::unwrap)
                .subscribeOn(Schedulers.io());
    }
}
