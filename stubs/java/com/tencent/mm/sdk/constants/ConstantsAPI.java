package com.tencent.mm.sdk.constants;

/** Stand-in for the WeChat SDK's ConstantsAPI: the command types of a sign-in and a pay answer. */
public interface ConstantsAPI {

    int COMMAND_SENDAUTH = 1;

    int COMMAND_PAY_BY_WX = 5;
}
