/*
 * Gson-read publish record in three parts: the owner's user_id at the top level, the published
 * item in publish and the contact side in user. Callers reach the parts through getPublish and
 * getUser. The nested classes are static and have no setters, so their values come only from JSON.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class PublishEntity {

    @SerializedName("user_id")
    private long uid;
    private PublishDetailEntity publish;
    private PublishUserEntity user;

    public long getUid() {
        return uid;
    }

    /**
     * getId returns the same user_id value as getUid, not the published item's id, which comes
     * from getPublish().getId().
     */
    public long getId() {
        return uid;
    }

    public PublishDetailEntity getPublish() {
        return publish;
    }

    public PublishUserEntity getUser() {
        return user;
    }

    public static class PublishDetailEntity{
        private long id;
        private String title;
        private String desc;
        private String img;
        /**
         * location_x is stored as longitude and location_y as latitude; neither has a getter.
         */
        @SerializedName("location_x")
        private double longitude;
        @SerializedName("location_y")
        private double latitude;
        private long time;
        @SerializedName("time_range")
        private String timeSpan;
        private int budget;
        @SerializedName("push_price")
        private String price;
        @SerializedName("range_name")
        private String rangeName;
        private int tag;
        @SerializedName("is_evaluate")
        private int isRated;
        @SerializedName("warning_words")
        private String refundExplain;
        private int status;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * getName returns title, the same value as getTitle.
         */
        public String getName() {
            return title;
        }

        /**
         * getBrand returns the range_name value, and getDate below returns the time_range text,
         * not the numeric time field.
         */
        public String getBrand() {
            return rangeName;
        }

        public int getStatus() {
            return status;
        }

        public int getBudget() {
            return budget;
        }

        public String getDate() {
            return timeSpan;
        }

        public int getTag() {
            return tag;
        }

        public int getIsRated() {
            return isRated;
        }

        public String getRefundExplain() {
            return refundExplain;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }
    }

    public static class PublishUserEntity{
        @SerializedName("is_check")
        private int checkStatus;
        private String name;
        private String phone;
        private String company;
        /**
         * distance and price come in as Strings here, unlike the int distance of
         * RequirementEntity.
         */
        private String distance;
        private int type;
        private String price;
        private String url;

        public String getDistance() {
            return distance;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * getChatId returns the name field unchanged.
         */
        public String getChatId() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getUrl() {
            return url;
        }

        public int getCheckStatus() {
            return checkStatus;
        }
    }
}
