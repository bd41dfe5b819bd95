package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the WeChat SDK's WXWebpageObject: a web page carried by a message. */
public final class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
