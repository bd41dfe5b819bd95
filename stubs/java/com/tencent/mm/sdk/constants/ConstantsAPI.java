package com.tencent.mm.sdk.constants;

/** Stand-in for the WeChat SDK's ConstantsAPI: the command type of a sign-in answer. */
public interface ConstantsAPI {

    int COMMAND_SENDAUTH = 1;
}
