/*
 * Builds Retrofit service proxies that share the single OkHttpClient, convert JSON with Gson and
 * wrap calls as RxJava 2 types subscribed on the io scheduler. The getService variants go through
 * a singleton that keeps one Retrofit per base URL, while getServiceByHost builds a new Retrofit
 * on each call.
 */
package com.welvozo.yyj.common.api;

import com.welvozo.yyj.common.service.ApiService;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitServiceFactory {

    private static RetrofitServiceFactory instance;
    /**
     * Keyed by the exact base URL string; entries are never removed, so each distinct URL keeps
     * its Retrofit for the life of the process.
     */
    HashMap<String, Retrofit> retrofits = new HashMap<>();
    private final OkHttpClient okHttpClient;

    private RetrofitServiceFactory() {
        okHttpClient = OkHttpClientHolder.getInstance().getOkHttpClient();
    }

    // one cached Retrofit per base url
    private Retrofit createRetrofit(String baseUrl) {
        // A hit returns the stored instance. On a miss Retrofit throws for a base URL that does
        // not end in '/', and it does so before anything is cached.
        if (retrofits.get(baseUrl) != null) {
            return retrofits.get(baseUrl);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        retrofits.put(baseUrl, retrofit);
        return retrofit;
    }

    public static RetrofitServiceFactory getInstance() {
        if (null == instance) {
            synchronized (RetrofitServiceFactory.class) {
                if (null == instance) {
                    instance = new RetrofitServiceFactory();
                }
            }
        }
        return instance;
    }

    public static <T> T getService(String baseUrl, Class<T> cls) {
        return getInstance().createRetrofit(baseUrl).create(cls);
    }

    /**
     * Skips the per-URL map, so each call builds a new Retrofit, though it still uses the shared
     * OkHttpClient.
     */
    public static ApiService getServiceByHost(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientHolder.getInstance().getOkHttpClient())
                .build()
                ;

        return retrofit.create(ApiService.class);
    }

    public static ApiService getService() {
        // The API host: the setting yyj.api.url, else the fixed default; served through the same
        // per-URL cache.
        return getInstance().createRetrofit(System.getProperty("yyj.api.url", "http://dev.api.example:80/")).create(ApiService.class);
    }
}
