/*
 * Gson model whose four string fields are filled from JSON keys of the same names; any key the
 * reply omits stays null.
 */
package com.syvirio.mmzx.data.model;

/**
 * What a share shows: title, text, link and picture.
 */
public class Share {
    private String title;
    private String content;
    private String url;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }
}
