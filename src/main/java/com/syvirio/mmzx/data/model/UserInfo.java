/*
 * Holds the signed-in user's data in app form and is filled through setters rather than JSON
 * annotations. The chat login name and password are derived from uid on first request and then
 * cached, and switchRole flips between the buyer and seller roles. Several getters read one field
 * under other names: getCount and getLevel both return credits, and getAmount returns banlance.
 */
package com.syvirio.mmzx.data.model;

import com.syvirio.mmzx.util.ErrorUtils;

public class UserInfo {

    public static final int ROLE_BUYER = 1;
    public static final int ROLE_SALER = 2;
    public static final int ROLE_UNKNOWN = 3;

    public static final int AUTH_STATUS_PROCESSING = 1;
    public static final int AUTH_STATUS_OK = 2;
    public static final int AUTH_STATUS_FAILED = 3;
    public static final int AUTH_STATUS_NO = 4;

    private long uid;
    private String name;
    private String phone;
    private String token;
    private String avatar;

    private int role;
    private int status;

    private int credits;
    private int authStatus;
    private int banlance;
    private String completionRate;

    private LatLng latLng;

    private String imUsername;
    private String imPassword;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Computed from uid by ErrorUtils.toImUsername on the first call and then cached, so a setUid
     * after that call does not change the result. If the helper returns null, it is called again
     * next time.
     */
    public String getImUsername() {
        if(imUsername == null){
            imUsername = ErrorUtils.toImUsername(uid);
        }
        return imUsername;
    }


    /**
     * Uses the same lazy caching as getImUsername, based on the uid current at the first call.
     */
    public String getImPassword() {
        if(imPassword == null){
            imPassword = ErrorUtils.toImPassword(uid);
        }
        return imPassword;
    }

    /**
     * Any role other than ROLE_BUYER becomes ROLE_BUYER: a seller (2) becomes a buyer (1), and
     * ROLE_UNKNOWN (3) or an unset 0 also becomes a buyer (1). Only a buyer becomes a seller.
     */
    public void switchRole(){
        if(role == ROLE_BUYER){
            role = ROLE_SALER;
        }else{
            role = ROLE_BUYER;
        }
    }

    public int getCount() {
        return credits;
    }

    public int getLevel() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getAmount() {
        return banlance;
    }

    public void setBanlance(int banlance) {
        this.banlance = banlance;
    }

    public String getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }

    /**
     * Includes the token and the cached imUsername and imPassword, which print as null until their
     * getters have run.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "uid=" + uid +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", token='" + token + '\'' +
                ", avatar='" + avatar + '\'' +
                ", role=" + role +
                ", status=" + status +
                ", credits=" + credits +
                ", latLng=" + latLng +
                ", imUsername='" + imUsername + '\'' +
                ", imPassword='" + imPassword + '\'' +
                ", authStatus=" + authStatus +
                '}';
    }
}
