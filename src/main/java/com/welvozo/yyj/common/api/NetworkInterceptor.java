package com.welvozo.yyj.common.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * Runs on real network calls only. Every response is marked storable and stale at once, so OkHttp
 * keeps it for OfflineCacheInterceptor's offline reads while online calls still reach the server.
 */
public class NetworkInterceptor implements Interceptor {
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=0")
                .build();
    }
}
