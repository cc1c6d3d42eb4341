/*
 * Rewrites each outgoing request while the device reports no connection so that OkHttp answers it
 * only from its response cache, at any staleness; with a connection the request goes through
 * unchanged.
 */
package com.welvozo.yyj.common.api;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class OfflineCacheInterceptor implements Interceptor {
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        // 获取请求
        Request request = chain.request();
        if (!NetworkUtils.isConnected()) {
            //无网络，设置强制从缓存读取
            request = request.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + Integer.MAX_VALUE)
                    .build();
        }
        return chain.proceed(request);
    }
}
