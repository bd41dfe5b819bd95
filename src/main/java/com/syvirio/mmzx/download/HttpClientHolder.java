/*
 * Lazily builds, with double-checked locking on a volatile field, one OkHttpClient for all
 * download probes. It uses 45-second connect and read timeouts and logs requests to Timber under
 * the Downloader tag.
 */
package com.syvirio.mmzx.download;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * okhttp client 的Holder
 */
class HttpClientHolder {
    private volatile static HttpClientHolder instance = null;
    private OkHttpClient mHttpClient;

    public static HttpClientHolder getInstance() {
        if (instance == null) {
            synchronized (HttpClientHolder.class) {
                if (instance == null) {
                    instance = new HttpClientHolder();
                }
            }
        }
        return instance;
    }

    private HttpClientHolder() {
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(s -> {
            timber.log.Timber.tag("Downloader").d(s);
        });

        // The BASIC level logs only request and response lines, not headers or bodies.
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC);

        mHttpClient = new OkHttpClient.Builder()
                .readTimeout(45, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(45, TimeUnit.SECONDS)
                .build();
    }


    public OkHttpClient getClient() {
        return mHttpClient;
    }

    /**
     * Returns the same client as getClient.
     */
    public OkHttpClient getHttpClient() {
        return getClient();
    }
}
