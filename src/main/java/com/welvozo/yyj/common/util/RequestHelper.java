package com.welvozo.yyj.common.util;

import android.annotation.SuppressLint;

import com.welvozo.yyj.bean.resp.BaseResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.HttpException;

/**
 * Runs an ApiService call and answers on the main thread.
 */
public class RequestHelper {

    public interface RequestCallback<T> {
        void onSuccess(T resp);

        void onError(Throwable error, String msg, int code);
    }

    /**
     * A response whose code is 2xx reaches onSuccess (205: a WeChat login that still needs a
     * phone). Any other code reaches onError with the server's message and code; a transport
     * error with its message and the HTTP status, or -1.
     */
    @SuppressLint("CheckResult")
    public static <T extends BaseResponse> void request(Single<T> single, RequestCallback<T> callback) {
        single.observeOn(AndroidSchedulers.mainThread()).subscribe(resp -> {
            if (resp.getCode() / 100 == 2) {
                callback.onSuccess(resp);
            } else {
                String msg = resp.getMsg() == null ? "" : resp.getMsg();
                callback.onError(new IllegalStateException(msg), msg, resp.getCode());
            }
        }, error -> callback.onError(error, error.getMessage() == null ? "" : error.getMessage(),
                error instanceof HttpException ? ((HttpException) error).code() : -1));
    }
}
