package com.syvirio.mmzx.data.remote.api;

import com.syvirio.mmzx.data.model.CategoryNode;
import com.syvirio.mmzx.data.model.ImUserInfo;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.model.UpdateVersionEntity;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Each call returns a Flowable wrapping its result type; searchNearby takes latitude and longitude as
 * doubles plus an endUrl string.
 */
public interface ApiService {
     Flowable<List<TreeNode>> getItems();


     Flowable<List<ImUserInfo>> getByIds(List<String> ids);

     Flowable<CategoryNode> getDetail(int id, String storeId);

     Flowable<List<TreeNode>> getHistory();

     Flowable<UpdateVersionEntity> getProfile();

     Flowable<Object> searchNearby(double lat,
                                            double lng,
                                            String endUrl);

     Flowable<String> getTicket(String source);
}
