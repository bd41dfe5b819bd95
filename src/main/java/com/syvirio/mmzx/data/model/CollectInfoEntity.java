/*
 * Gson-read summary of an item with distance, city, title, budget, push price, image, tag, flags
 * and timestamps. Snake-case keys map through SerializedName, and the unannotated fields use their
 * own names. Only some of the fields have getters; the rest, such as city, isDead and
 * warningWords, show up only in toString.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class CollectInfoEntity {

    long distance;
    String city;
    String title;
    @SerializedName("is_dead")
    int isDead;
    /**
     * update_time is parsed into a long, so a value that is not a number makes Gson fail the whole
     * parse rather than leave the field at 0.
     */
    @SerializedName("update_time")
    long updateTime;
    @SerializedName("user_id")
    long userID;
    @SerializedName("push_price")
    int pushPrice;
    /**
     * The JSON id goes into opporId, which getOpporId returns; the owner's id arrives on its own
     * as user_id in userID.
     */
    @SerializedName("id")
    int opporId;
    /**
     * The JSON desc value is stored in des and read back through getDes.
     */
    @SerializedName("desc")
    String des;
    int budget;
    @SerializedName("is_check")
    int isCheck;
    String img;
    int tag;
    @SerializedName("warning_words")
    String warningWords;
    @SerializedName("is_evaluate")
    int isEvaluate;

    @Override
    public String toString() {
        return "CollectInfoEntity{" +
                "distance=" + distance +
                ", city='" + city + '\'' +
                ", title='" + title + '\'' +
                ", isDead=" + isDead +
                ", updateTime=" + updateTime +
                ", userID=" + userID +
                ", pushPrice=" + pushPrice +
                ", opporId=" + opporId +
                ", des='" + des + '\'' +
                ", budget=" + budget +
                ", isCheck=" + isCheck +
                ", img='" + img + '\'' +
                ", tag=" + tag +
                ", warningWords='" + warningWords + '\'' +
                ", isEvaluate=" + isEvaluate +
                '}';
    }

    public int getTag() {
        return tag;
    }

    public String getImg() {
        return img;
    }

    public long getDistance() {
        return distance;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getOpporId() {
        return opporId;
    }

    public String getDes() {
        return des;
    }

    public int getBudget() {
        return budget;
    }

    public int getIsCheck() {
        return isCheck;
    }
}
