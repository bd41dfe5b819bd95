/*
 * Builds the app's Retrofit stack once per instance. It uses an OkHttp client with fixed timeouts,
 * the auth interceptor and a log interceptor, a Gson converter, and a call adapter that reports
 * invalid tokens to the callback. getService creates the ApiService proxy on its first call and
 * returns the same proxy after that.
 */
package com.syvirio.mmzx.data.network;

import android.content.Context;

import com.syvirio.mmzx.data.GsonHolder;
import com.syvirio.mmzx.data.local.UserSession;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

  private Context context;
  private Retrofit retrofit;
  private ApiService service;

  ApiClient(Context context, UserSession tokenStore, Callback callback) {
    // context must be stored before initRetrofit runs, because the AuthInterceptor built there
    // reads the app version from it.
    this.context = context;
    initRetrofit(tokenStore, callback);
  }

  private void initRetrofit(UserSession tokenStore, Callback callback) {
    HttpLoggingInterceptor logging =
        new HttpLoggingInterceptor(s -> timber.log.Timber.tag("OkHttp").i(s));
    // At level NONE the logging interceptor passes requests through without writing anything to
    // Timber.
    logging.setLevel(HttpLoggingInterceptor.Level.NONE);
    OkHttpClient client =
        new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new AuthInterceptor(context, tokenStore))
            .addInterceptor(logging)
            .build();

    // Retrofit requires the base URL to end with "/". Relative endpoint paths resolve beneath it.
    // The system property mmzx.api.url points the app at another server.
    retrofit = new Retrofit.Builder().baseUrl(System.getProperty("mmzx.api.url", "https://api.shop.example/index.php/User_v1/"))
        .client(client)
        .addCallAdapterFactory(
            new CallAdapterFactory(RxJava2CallAdapterFactory.create(), callback)
        )
        .addConverterFactory(GsonConverterFactory.create(GsonHolder.getGson()))
        .build();
  }

  public ApiService getService() {
    if (service == null) {
      service = retrofit.create(ApiService.class);
    }
    return service;
  }
}
