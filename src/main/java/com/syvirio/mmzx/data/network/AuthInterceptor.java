/*
 * Rewrites each outgoing request before it reaches the network, using the token held by
 * UserSession and the app version read once at construction.
 */
package com.syvirio.mmzx.data.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.syvirio.mmzx.data.local.UserSession;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 拦截器：添加版本号请求头和平台参数，有 token 时添加 token 参数（请求头 auth 为 0 的接口除外）
 */
public class AuthInterceptor implements Interceptor {

  private final UserSession tokenStore;
  /**
   * Stays null if the package lookup fails, and then the VERSIONNAME header is skipped.
   */
  private String versionName;

  public AuthInterceptor(Context context, UserSession tokenStore) {
    this.tokenStore = tokenStore;
    try {
      PackageInfo pi =
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      versionName = pi.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      timber.log.Timber.e(e);
    }
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request origin = chain.request();
    Request.Builder builder = origin.newBuilder();
    String token = tokenStore.getToken();
    if (versionName != null) {
      builder.header("VERSIONNAME", versionName);
    }
    final HttpUrl.Builder urlBuilder = origin.url().newBuilder();
    // addQueryParameter appends rather than replaces, so a platform value already in the URL would
    // appear twice.
    urlBuilder.addQueryParameter("platform", "android"); //这里是添加公有参数,与接口无关

    // 没有token,不需要加token参数
    if (TextUtils.isEmpty(token)) {
      return chain.proceed(builder.url(urlBuilder.build()).build());
    }

    // 特殊接口,不需要加token,在headers中以auth为0标识
    String auth = origin.header("auth");
    // Any auth value other than the string 0, including a missing header, gets the token. For
    // example, with token abc, /list?p=1 becomes /list?p=1&platform=android&token=abc.
    if (!"0".equals(auth)) {
      urlBuilder.addQueryParameter("token", token).build();
    }

    // On this path the auth marker header is removed before the request goes on.
    return chain.proceed(builder.removeHeader("auth").url(urlBuilder.build()).build());
  }
}
