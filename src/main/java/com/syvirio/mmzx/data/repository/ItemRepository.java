/*
 * Keeps a per-role list of items in a local DAO and passes item-related calls through to the API.
 * refreshItems fetches the hot list for a role and replaces that role's stored rows. getItems
 * exposes the stored rows as LiveData, so its observers see each refresh without a direct call
 * between the two methods. The DAO field is set after construction by ItemRepositoryInjector, and
 * both methods need it; the upload, unit and shared-purchase calls use only the API service.
 */
package com.syvirio.mmzx.data.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.syvirio.mmzx.data.exception.ApiException;
import com.syvirio.mmzx.data.local.PopularDao;
import com.syvirio.mmzx.data.model.ImageInfo;
import com.syvirio.mmzx.data.model.ItemDetail;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model.PurchaseForm;
import com.syvirio.mmzx.data.model.ResultUtils;
import com.syvirio.mmzx.data.model.RoleEntry;
import com.syvirio.mmzx.data.model.SharedPurchase;
import com.syvirio.mmzx.data.network.ApiService;
import timber.log.Timber;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ItemRepository {
    /**
     * Package-private so ItemRepositoryInjector can set it after the constructor runs; it stays
     * null until then, and refreshItems or getItems would throw a NullPointerException.
     */
    PopularDao local;
    private ApiService remote;

    public ItemRepository(ApiService remote) {
        this.remote = remote;
    }

    /**
     * Runs without returning anything: the request is subscribed on the IO scheduler, and a failed
     * response or stream error is only logged. A null or empty list leaves the stored rows
     * untouched.
     */
    public void refreshItems(int role) {
        remote.getHotList(role).subscribeOn(Schedulers.io()).subscribe(response -> {
            if (response.isSuccess()) {
                List<ItemDetail> list = response.getData();
                if (list != null && !list.isEmpty()) {
                    List<RoleEntry> roles = new ArrayList<>(list.size());
                    for (int i = 0; i <list.size(); i++) {
                        RoleEntry entity = new RoleEntry(role, list.get(i));
                        roles.add(entity);
                    }
                    // Deleting before inserting keeps only the latest list for the role. For role
                    // 2 with three items, every old role-2 row is removed and three new rows
                    // tagged 2 are written.
                    local.deleteByRole(role);
                    local.insertAll(roles);
                }
            } else {
                Timber.w("refresh error %s", response.getMsg());
            }
        }, Timber::w);
    }

    public LiveData<List<ItemDetail>> getItems(int role) {
        // Each time the DAO emits, the RoleEntry rows are unwrapped to their items in the DAO's
        // order.
        return Transformations.map(local.getByRole(role), roles -> {
            List<ItemDetail> details = new ArrayList<>(roles.size());
            for (int i = 0; i < roles.size(); i++) {
                ItemDetail detail = roles.get(i).item;
                details.add(detail);
            }
            return details;
        });
    }

    public Flowable<String> uploadImage(String path) {
        File file = new File(path);
        RequestBody requestBody =  MultipartBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
        // Any error code other than "0" throws, so the subscriber gets onError with the server
        // message instead of a URL. No scheduler is set here, so the caller chooses the thread.
        return remote.uploadFile(part).map(response -> {
            if (!"0".equals(response.getErrorCode())) {
                throw new ApiException(response.getMsg());
            }
            ImageInfo imageInfo = response.getData();
            return imageInfo.getImgUrl();
        });
    }

    public Flowable<String[]> fetchUnits() {
        return remote.getUnits().map(ResultUtils::unwrap).subscribeOn(Schedulers.io());
    }

    public Flowable<PagedResult<SharedPurchase>> fetchSharedPurchases(int page, int pageSize) {
        return remote.getBusinessList(page, pageSize)
                .map(ResultUtils::unwrap).subscribeOn(Schedulers.io());
    }

    /**
     * Starting from just(form) delays toMap until subscription. It then runs on the IO scheduler,
     * and any exception it throws reaches onError.
     */
    public Flowable<?> sharePurchase(PurchaseForm form) {
        return Flowable.just(form)
                .map(PurchaseForm::toMap)
                .flatMap(map -> remote.uploadBusiness(map).map(ResultUtils::unwrap))
                .subscribeOn(Schedulers.io());
    }
}
