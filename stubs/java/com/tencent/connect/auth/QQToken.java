package com.tencent.connect.auth;

/** Stand-in for the QQ SDK's QQToken: a signed-in user's session, which the stand-in never has. */
public class QQToken {
}
