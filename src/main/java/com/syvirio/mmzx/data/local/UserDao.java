package com.syvirio.mmzx.data.local;

import android.arch.lifecycle.LiveData;

import com.syvirio.mmzx.data.model.UserInfo;

public interface UserDao {

    long insert(UserInfo user);

    LiveData<UserInfo> loadCurrentUser();

    // 删除所有用户
    void deleteAll();

    /**
     * The phone-based counts take a parameter named username; update takes the new balance.
     */
    int update(int balance);

    int countByPhone(String username);

    int countByPhoneAndRole(String username, int isRole);
}
