package com.syvirio.mmzx.download;

import c.x;

import java.util.concurrent.TimeUnit;

/**
 * okhttp client 的Holder
 */
class HttpClientHolder {
    private volatile static HttpClientHolder instance = null;
    private x mHttpClient;

    /**
     * Double-checked lazy init. The volatile field publishes the one client that all tasks share.
     */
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
        c.b.a_2 loggingInterceptor = new c.b.a_2(s -> {
            f.a.a_2.a("Downloader").a(s);
        });

        loggingInterceptor.a(c.b.a_2.a_3.BASIC);

        mHttpClient = new x.a_2()
                .b(45, TimeUnit.SECONDS)
                .a(loggingInterceptor)
                .a(45, TimeUnit.SECONDS)
                .a();
    }


    public x getClient() {
        return mHttpClient;
    }

    /**
     * Alias of getClient. Both return the same shared instance.
     */
    public x getHttpClient() {
        return getClient();
    }
}
