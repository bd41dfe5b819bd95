package com.syvirio.mmzx.share.model;

/**
 * What a share sends.
 */
public abstract class ShareContent {

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getUrl();

    public abstract String getImageUrl();
}
