package com.syvirio.mmzx.constant;

import com.syvirio.mmzx.data.model.UserInfo;

/**
 * 关于角色的一些应用
 */
public final class Roles {

    public static class RoleLabels {

        public static String toRoleName(int roleId) {
            // Any id other than 1, including 0 and negatives, maps to "saler".
            return roleId == UserInfo.ROLE_BUYER ? "buyer" : "saler";
        }
    }
}
