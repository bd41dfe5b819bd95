/*
 * Declares user storage: insert, an observable current user, clearing, and three field updates
 * that each return an int.
 */
package com.syvirio.mmzx.data.local;

import android.arch.lifecycle.LiveData;

import com.syvirio.mmzx.data.model.UserInfo;

public interface UserDao {

    long insert(UserInfo user);

    LiveData<UserInfo> loadCurrentUser();

    // 删除所有用户
    void deleteAll();

    int updateBalance(int balance);

    int updateAvatar(String avatar);

    int updateNameAndAuthStatus(String name, int authStatus);
}
