/*
 * Declares remote calls that each return an RxJava Flowable: TreeNode lists for ranges and
 * addresses, IM user lookup by a list of ids, adding a named range under a parent id, update
 * information, a location report with city, and an image upload by path that yields a string.
 */
package com.syvirio.mmzx.data.remote.api;

import com.syvirio.mmzx.data.model.CategoryNode;
import com.syvirio.mmzx.data.model.ImUserInfo;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.model.UpdateVersionEntity;

import java.util.List;

import io.reactivex.Flowable;

public interface ApiService {
     Flowable<List<TreeNode>> getRanges();


     Flowable<List<ImUserInfo>> getByIds(List<String> ids);

     Flowable<CategoryNode> addRange(int parentId, String name);

     Flowable<List<TreeNode>> getAddresses();

     Flowable<UpdateVersionEntity> getUpdateInfo();

     Flowable<Object> updateLocation(double latitude,
                                            double longitude,
                                            String city);

     Flowable<String> uploadImage(String path);
}
