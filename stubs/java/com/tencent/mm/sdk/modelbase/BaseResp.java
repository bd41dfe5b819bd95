package com.tencent.mm.sdk.modelbase;

/** Stand-in for the WeChat SDK's BaseResp: the WeChat app's answer to a request. */
public abstract class BaseResp {

    /** Result codes of an answer. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
    }

    public int errCode;

    public abstract int getType();
}
