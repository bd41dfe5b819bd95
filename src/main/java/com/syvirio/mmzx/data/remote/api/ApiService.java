package com.syvirio.mmzx.data.remote.api;

import com.syvirio.mmzx.data.model.CategoryNode;
import com.syvirio.mmzx.data.model.ImUserInfo;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.model.UpdateVersionEntity;

import java.util.List;

import io.a.c_2;

/**
 * Each call returns a c_2 wrapping its result type; searchNearby takes latitude and longitude as
 * doubles plus an endUrl string.
 */
public interface ApiService {
     c_2<List<TreeNode>> getItems();


     c_2<List<ImUserInfo>> getByIds(List<String> ids);

     c_2<CategoryNode> getDetail(int id, String storeId);

     c_2<List<TreeNode>> getHistory();

     c_2<UpdateVersionEntity> getProfile();

     c_2<Object> searchNearby(double lat,
                                            double lng,
                                            String endUrl);

     c_2<String> getTicket(String source);
}
