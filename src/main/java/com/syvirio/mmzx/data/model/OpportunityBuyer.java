/*
 * Holds one buying opportunity and the user who posted it, parsed by Gson from an object with a
 * "user" key and a "data_detail" key. BuyerUserInfo holds the poster's contact and location
 * fields. OpportunityInfo holds the listing itself: title, description, image, quantity, position,
 * price and budget figures. Every value is read through getters, and nothing here converts or
 * validates them.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class OpportunityBuyer {
    /**
     * Filled from the "user" key by field name. A reply without that key leaves it null, and
     * getUser then returns null.
     */
    BuyerUserInfo user;
    @SerializedName(value = "data_detail")
    OpportunityInfo opportunityInfo;

    @Override
    public String toString() {
        return "OpportunityBuyerEntity{" +
                "user=" + user +
                ", opportunityInfo=" + opportunityInfo +
                '}';
    }

    public BuyerUserInfo getUser() {
        return user;
    }

    public OpportunityInfo getOpportunityInfo() {
        return opportunityInfo;
    }

    /**
     * city, name, header, company and distance use their field names as JSON keys, while
     * time_range and is_check are mapped explicitly.
     */
    public static class BuyerUserInfo {
        // 用户所在城市
        String city;
        // 用户名称, 联系人名称
        String name;
        // 用户头像
        String header;
        // 用户所在公司名称
        String company;
        // 用户所在距离
        int distance;
        @SerializedName(value = "time_range")
        String timeRange;
        /**
         * is_check is kept as a raw int. No method here turns it into a boolean, unlike
         * OpportunityItem.isDead, which compares with 1.
         */
        @SerializedName(value = "is_check")
        int isCheck;

        public String getName() {
            return name;
        }

        public String getHeader() {
            return header;
        }

        public String getCompany() {
            return company;
        }

        public int getDistance() {
            return distance;
        }

        public String getTimeRange() {
            return timeRange;
        }

        public int getIsCheck() {
            return isCheck;
        }

        @Override
        public String toString() {
            return "UserInfo{" +
                    "city='" + city + '\'' +
                    ", name='" + name + '\'' +
                    ", header='" + header + '\'' +
                    ", company='" + company + '\'' +
                    ", distance=" + distance +
                    ", timeRange='" + timeRange + '\'' +
                    ", isCheck=" + isCheck +
                    '}';
        }

        public String getCity() {
            return city;
        }
    }

    /**
     * Listing fields. Position arrives as location_x and location_y doubles, and update_time as a
     * long, so fractional coordinates and values beyond int range survive parsing.
     */
    public static class OpportunityInfo {
        int tag;
        /**
         * is_favourite stays an int and getFavouriteStatus returns it unchanged; Praise reads the
         * same key the same way.
         */
        @SerializedName(value = "is_favourite")
        int favouriteStatus;
        String img;
        int num;
        String adr;
        @SerializedName(value = "location_x")
        double locationX;
        @SerializedName(value = "location_y")
        double locationY;
        String description;
        String title;
        long duration;
        String unit;
        /**
         * buy_range and buy_range_str arrive as separate keys. Only the string form has a getter,
         * and the int buyRange is read only by toString.
         */
        @SerializedName(value = "buy_range")
        int buyRange;
        @SerializedName(value = "buy_range_str")
        String buyRangeStr;
        @SerializedName(value = "update_time")
        long updateTime;
        @SerializedName(value = "user_id")
        int userId;
        String phone;
        @SerializedName(value = "push_price")
        int pushPrice;
        /**
         * canSee and budget have no annotation, so their JSON keys are exactly "canSee" and
         * "budget", unlike the snake_case keys above.
         */
        int canSee;
        int budget;

        public int getTag() {
            return tag;
        }

        public int getFavouriteStatus() {
            return favouriteStatus;
        }

        /**
         * Prints every OpportunityInfo field, including phone, so logging this object writes the
         * phone value into the log.
         */
        @Override
        public String toString() {
            return "OpportunityInfo{" +
                    "favouriteStatus=" + favouriteStatus +
                    ", tag=" + tag +
                    ", img='" + img + '\'' +
                    ", num=" + num +
                    ", locationX=" + locationX +
                    ", locationY=" + locationY +
                    ", description='" + description + '\'' +
                    ", title='" + title + '\'' +
                    ", adr='" + adr + '\'' +
                    ", duration=" + duration +
                    ", unit='" + unit + '\'' +
                    ", buyRange=" + buyRange +
                    ", buyRangeStr='" + buyRangeStr + '\'' +
                    ", updateTime=" + updateTime +
                    ", userId=" + userId +
                    ", phone='" + phone + '\'' +
                    ", pushPrice=" + pushPrice +
                    ", canSee=" + canSee +
                    ", budget=" + budget +
                    '}';
        }

        public String getBuyRangeStr() {
            return buyRangeStr;
        }

        public String getUnit() {
            return unit;
        }

        public String getImg() {
            return img;
        }

        public int getNum() {
            return num;
        }

        public double getLocationX() {
            return locationX;
        }

        public double getLocationY() {
            return locationY;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public String getAdr() {
            return adr;
        }

        public long getDuration() {
            return duration;
        }

        public int getUserId() {
            return userId;
        }

        public String getPhone() {
            return phone;
        }

        public int getPushPrice() {
            return pushPrice;
        }

        public int getCanSee() {
            return canSee;
        }

        public int getBudget() {
            return budget;
        }
    }
}
