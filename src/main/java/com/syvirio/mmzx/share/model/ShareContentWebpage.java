package com.syvirio.mmzx.share.model;

/**
 * A web page to share: title, description, link and picture.
 */
public class ShareContentWebpage extends ShareContent {

    private String title;
    private String description;
    private String url;
    private String imageUrl;

    public ShareContentWebpage(String title, String description, String url, String imageUrl) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }
}
