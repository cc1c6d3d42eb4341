/*
 * Lazily builds one shared OkHttpClient with 60-second timeouts, connection retry, a disk cache in
 * the app cache directory, the offline-cache interceptor at application level and
 * NetworkInterceptor at network level. Callers reach it through getInstance() and then
 * getOkHttpClient(). Debug builds also add body logging and a debug interceptor.
 */
package com.welvozo.yyj.common.api;

import cn.net.prilanor.base.config.DebugConfig;

import com.welvozo.yyj.MyApp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientHolder {
    private static OkHttpClientHolder instance;

    private OkHttpClientHolder() {
    }

    public static OkHttpClientHolder getInstance() {
        if (null == instance) {
            synchronized (OkHttpClientHolder.class) {
                if (null == instance) {
                    instance = new OkHttpClientHolder();
                }
            }
        }
        return instance;
    }

    private OkHttpClient okHttpClient;

    /**
     * Synchronized so that concurrent first calls build the client only once; if building throws,
     * the trace is printed, null is returned, and the next call tries again.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        try {
            if (null == okHttpClient) {
                // 50 * 1024 * 1024 gives a cache limit of 52,428,800 bytes.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(new OfflineCacheInterceptor())
                        .addNetworkInterceptor(new NetworkInterceptor())
                        .cache(new Cache(new File(MyApp.getCtx().getCacheDir(), "okhttp_cache"), 50 * 1024 * 1024));

                // request logging only in debug builds
                if (DebugConfig.isDebug) {
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                    builder.addInterceptor(logging);
                    builder.addInterceptor(new debugkit.http.interceptor.DebugInterceptor());
                }
                okHttpClient = builder.build();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return okHttpClient;
    }
}
