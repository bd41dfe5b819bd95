/*
 * Wraps the network ApiService for uploads, range and address lists, location updates, IM user
 * lookups and update info, turning each response envelope into its data or into an ApiException.
 * getRanges calls the network only when slot 0 has expired. getAddresses always emits the cached
 * slot 1 before the network result. addRange appends each new node to the cache.
 */
package com.syvirio.mmzx.data.remote;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.exception.ApiException;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.CategoryNode;
import com.syvirio.mmzx.data.model.ImUserInfo;
import com.syvirio.mmzx.data.model.ImageInfo;
import com.syvirio.mmzx.data.model.ResultUtils;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.model.UpdateVersionEntity;
import com.syvirio.mmzx.data.remote.api.ApiService;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

/**
 * Remote source for uploads, cached range and address lists, and a few lookups. Cache slot 0 holds
 * the getRanges result and slot 1 holds the getAddresses result.
 */
public class CommonRemoteSource implements ApiService {


    private final com.syvirio.mmzx.data.network.ApiService apiService;
    private  CacheStore cacheStore;

    CommonRemoteSource(com.syvirio.mmzx.data.network.ApiService apiService, CacheStore cacheStore) {
        this.apiService = apiService;
        this.cacheStore = cacheStore;
    }

    @Override
    public Flowable<String> uploadImage(String image) {
        File file = new File(image);
        RequestBody requestBody = MultipartBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
        return apiService.uploadFile(filePart).map(new Function<ApiResponse<ImageInfo>, String>() {
            @Override
            public String apply(ApiResponse<ImageInfo> imageInfoApiResponse) throws Exception {
                if (!"0".equals(imageInfoApiResponse.getCode())) {
                  // Only the message is carried here, not the code.
                  throw  new ApiException(imageInfoApiResponse.getMessage());
                }
                return imageInfoApiResponse.getData().getImgUrl();
            }
        });
    }


    @Override
    public Flowable<List<TreeNode>> getRanges() {
        // 缓存过期时先从网络刷新, 再读取缓存
        if (cacheStore.isExpired(0)) {
            // Expiry is checked when getRanges is called, not on subscription. A failure code or
            // any network error is replaced by the cached slot 0 value through onErrorResumeNext,
            // so the caller gets the cached list rather than an error.
            return apiService.getRanges().map(r -> {
                if (!r.isSuccess()) {
                    throw new ApiException(Integer.parseInt(r.getCode()), r.getMessage());
                }
                cacheStore.save(0, r.getData());
                return r.getData();
            }).onErrorResumeNext(cacheStore.load(0).toFlowable());
        } else {
            // While slot 0 is unexpired, no request is made at all.
            return cacheStore.load(0).toFlowable();
        }
    }

    @Override
    public Flowable<CategoryNode> addRange(int parentId, String name) {
        // The new node goes into the cache with its parent id, id and name, so later cached reads
        // include it without a refetch.
        return apiService.addRange(parentId, name).map(r->{
            if (!r.isSuccess()) {
                throw new ApiException(Integer.parseInt(r.getCode()), r.getMessage());
            }
            CategoryNode selectedNode = r.getData();
            cacheStore.appendEntry(selectedNode.getPid(), selectedNode.getId(), selectedNode.getName());
            return selectedNode;
        });
    }

    @Override
    public Flowable<List<TreeNode>> getAddresses() {
        // 先返回缓存数据, 再返回网络数据并更新缓存
        return cacheStore.load(1).toFlowable().concatWith(apiService.getAddresses().map(r->{
            if (!r.isSuccess()) {
                throw new ApiException(Integer.parseInt(r.getCode()), r.getMessage());
            }
            cacheStore.save(1, r.getData());
            return r.getData();
        }));
    }

    @Override
    public Flowable<Object> updateLocation(double latitude, double longitude, String city) {
        return apiService.updateLocation(latitude, longitude, city).map(s->{
            if (!s.isSuccess()) {
                throw new ApiException(Integer.parseInt(s.getCode()), s.getMessage());
            }
            return s.getData();
        });
    }

    @Override
    public Flowable<List<ImUserInfo>> getByIds(List<String> ids) {
        return apiService.getHeaders(ids).map(l->{
            if (!l.isSuccess()) {
                throw new ApiException(Integer.parseInt(l.getCode()), l.getMessage());
            }
            return l.getData();
        });
    }

    @Override
    public Flowable<UpdateVersionEntity> getUpdateInfo() {
        // Response checking here is left to ResultUtils::unwrap.
        return apiService.getPromptInfo().map(ResultUtils::unwrap);
    }
}
