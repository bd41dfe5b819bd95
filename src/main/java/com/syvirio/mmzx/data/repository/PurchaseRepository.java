/*
 * Wraps the API calls for publishing, updating, listing, closing and deleting purchase posts, plus
 * seller search and liked products. Each method maps its response through ResultUtils.unwrap, so
 * subscribers see the payload. The list, delete, close, detail and liked-product calls subscribe
 * on the IO scheduler. Publish, update and seller search set no scheduler and run on the
 * subscriber's thread.
 */
package com.syvirio.mmzx.data.repository;

import com.syvirio.mmzx.data.model.CompanyRegEntity;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model.Publish;
import com.syvirio.mmzx.data.model.PublishDetail;
import com.syvirio.mmzx.data.model.PurchaseSimple;
import com.syvirio.mmzx.data.model.ResultUtils;
import com.syvirio.mmzx.data.model.SalesRecord;
import com.syvirio.mmzx.data.model.UpdateInfoEntity;
import com.syvirio.mmzx.data.bean.ProductItem;
import com.syvirio.mmzx.data.network.ApiService;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PurchaseRepository {
    private ApiService repository;

    public PurchaseRepository(ApiService repository) {
        this.repository = repository;
    }

    public Flowable<CompanyRegEntity> publishPurchase(Publish publish) {
        // Wrapping the form in just and flatMap delays toMap until subscription, so a failure in
        // it arrives as onError instead of being thrown to the caller.
        return Flowable.just(publish)
                .flatMap(publishData ->
                        {
                            Map<String, String> map = publishData.toMap();
                            return repository.publishRole1(map);
                        }
                )
                .map(ResultUtils::unwrap);
    }

    public Flowable<UpdateInfoEntity> updatePurchase(Publish publish) {
        // Uses the same deferred mapping as publishPurchase, but sends the map to the update
        // endpoint and yields an UpdateInfoEntity.
        return Flowable.just(publish)
                .flatMap(publishData ->
                        {
                            Map<String, String> map = publishData.toMap();
                            return repository.updatePublish(map);
                        }
                )
                .map(ResultUtils::unwrap);
    }

    public Flowable<PagedResult<PurchaseSimple>> fetchMyPurchases(int page, int pageSize) {
        return repository.getMyPublishList(page, pageSize)
               .map(ResultUtils::unwrap)
                .subscribeOn(Schedulers.io());
    }

    public Flowable<Map> deletePurchase(String id) {
        return repository.deletePublish(id)
                .map(ResultUtils::unwrap).subscribeOn(Schedulers.io());
    }

    /**
     * Returns a raw Flowable, so subscribers receive untyped items from the unwrapped response.
     */
    public Flowable closePurchase(String id) {
        return repository.closePublish(id)
                .map(ResultUtils::unwrap).subscribeOn(Schedulers.io());
    }

    /**
     * The id is an int here, while deletePurchase and closePurchase take a String.
     */
    public Flowable<PublishDetail> getPurchaseDetail(int id) {
        return repository.getPublishDetail(id)
                .map(ResultUtils::unwrap).subscribeOn(Schedulers.io());
    }

    public Flowable<PagedResult<SalesRecord.SalesInfo>> searchSellers(int page, int pageSize, String longitude, String latitude) {
        // Only page, page size, longitude and latitude vary here. The other filters are always null and
        // the last argument is always 0.
        return repository.searchRole2Data(page, pageSize, null, longitude, latitude, null, null, 0)
                .map(ResultUtils::unwrap);
    }

    public Flowable<PagedResult<ProductItem>> fetchLikedProducts(int page, int pageSize) {
        return repository.getLikes(page, pageSize)
                .map(ResultUtils::unwrap).subscribeOn(Schedulers.io());
    }
}
