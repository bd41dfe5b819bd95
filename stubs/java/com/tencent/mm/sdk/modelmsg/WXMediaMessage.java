package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the WeChat SDK's WXMediaMessage: the message a share sends to WeChat. */
public final class WXMediaMessage {

    public String title;
    public String description;
    /** The thumbnail's image bytes. */
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** What a message carries, e.g. a web page. */
    public interface IMediaObject {
    }
}
