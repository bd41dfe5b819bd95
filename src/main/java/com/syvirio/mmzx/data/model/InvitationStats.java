/*
 * Holds read-only invitation counts that Gson fills from JSON, with each field mapped from a
 * differently named wire key. There are no setters or constructors, so a key that is absent from
 * the reply leaves its count at 0.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class InvitationStats {
    @SerializedName("is_registed_num")
    private int hasRegistCount;
    @SerializedName("not_registed_num")
    private int hasUnRegistCount;
    @SerializedName("is_checked_num")
    private int hasApproveCount;
    /**
     * The "beans" value is stored in hasGetIntegral and read through getHasGetIntegral.
     */
    @SerializedName("beans")
    private int hasGetIntegral;

    public int getHasRegistCount() {
        return hasRegistCount;
    }

    public int getHasUnRegistCount() {
        return hasUnRegistCount;
    }

    public int getHasApproveCount() {
        return hasApproveCount;
    }

    public int getHasGetIntegral() {
        return hasGetIntegral;
    }

    @Override
    public String toString() {
        return "InvitationEntity{" +
                "hasRegistCount=" + hasRegistCount +
                ", hasUnRegistCount=" + hasUnRegistCount +
                ", hasApproveCount=" + hasApproveCount +
                ", hasGetIntegral=" + hasGetIntegral +
                '}';
    }
}
