/*
 * Gson fills an image URL from "img_url" and a type from "img_tpye"; only the URL has a getter.
 */
package com.syvirio.mmzx.data.model;

import com.google.gson.annotations.SerializedName;

public class ImageInfo {
    @SerializedName("img_url")
    private String imgUrl;
    // 图片类型
    @SerializedName("img_tpye")
    private String imgTpye;

    public String getImgUrl() {
        return imgUrl;
    }
}
