/*
 * The outer class carries no data and only groups the seller and product types that Gson fills
 * from a search reply.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Sellers found by a search, each with up to a few of their products.
 */
public class SalesRecord {

    /**
     * A seller row: is_check maps to verifyStatus, the other keys match field names, and products
     * holds that seller's SalesProduct entries.
     */
    public static class SalesInfo {
        private String id;
        private String name;
        private String header;
        private String company;
        @SerializedName("is_check")
        private int verifyStatus;
        private String city;
        private int distance;
        /**
         * Null when the reply has no products key.
         */
        private List<SalesProduct> products;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeader() {
            return header;
        }

        public String getCompany() {
            return company;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }

        public String getCity() {
            return city;
        }

        public int getDistance() {
            return distance;
        }

        public List<SalesProduct> getProducts() {
            return products;
        }
    }

    /**
     * Product preview inside a seller row; the JSON name and img keys land in productName and
     * imgUrl, and absent keys stay null.
     */
    public static class SalesProduct {
        @SerializedName("name")
        private String productName;
        @SerializedName("img")
        private String imgUrl;

        public String getProductName() {
            return productName;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
