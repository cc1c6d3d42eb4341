/*
 * Downloads one URL per call into the app cache directory and relays each event through a Handler
 * on the main looper. onStart is posted before the request is even built. onProgress is posted
 * whenever the whole percent changes, and the call ends with onFinish carrying the file path or
 * onFailure carrying a message.
 */
package com.welvozo.yyj.common.callback;

import android.os.Handler;
import android.os.Looper;

import com.welvozo.yyj.MyApp;
import com.welvozo.yyj.common.api.OkHttpClientHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL into the app's cache dir through the shared OkHttpClient (without its HTTP
 * cache) and reports start, percent and the saved file's path, or the failure, on the main thread.
 */
public class Downloader {
    /**
     * Posts run on the main thread in the order they were made, so onStart always comes before the
     * other events.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public void downloadFile(String url, ProgressCallback callback) {
        main.post(callback::onStart);
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed URL, which the
            // catch below reports.
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            main.post(() -> callback.onFailure("bad url: " + url));
            return;
        }
        // newBuilder keeps the shared client's settings, and cache(null) keeps downloaded files
        // out of the HTTP cache.
        OkHttpClientHolder.getInstance().getOkHttpClient().newBuilder().cache(null).build()
                .newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        main.post(() -> callback.onFailure(String.valueOf(e.getMessage())));
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // Closing the body on every path releases the connection, even after a
                        // non-2xx code.
                        try (ResponseBody body = response.body()) {
                            if (!response.isSuccessful()) {
                                throw new IOException("HTTP " + response.code());
                            }
                            List<String> segments = request.url().pathSegments();
                            String name = segments.get(segments.size() - 1);
                            File file = new File(MyApp.getCtx().getCacheDir(), name.isEmpty() ? "download" : name);
                            // contentLength is -1 when the server sends no length, and then every
                            // percent is 0.
                            long total = body.contentLength();
                            long done = 0;
                            int percent = -1;
                            byte[] buf = new byte[8192];
                            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                                for (int n; (n = in.read(buf)) != -1; ) {
                                    out.write(buf, 0, n);
                                    done += n;
                                    // Multiplying before dividing keeps precision, e.g. 8192 bytes
                                    // done of 20000 gives 819200 / 20000 = 40.
                                    int p = total > 0 ? (int) (done * 100 / total) : 0;
                                    // percent starts at -1, so the first chunk always posts.
                                    if (p != percent) {
                                        percent = p;
                                        main.post(() -> callback.onProgress(p));
                                    }
                                }
                            }
                            main.post(() -> callback.onFinish(file.getAbsolutePath()));
                        } catch (IOException e) {
                            main.post(() -> callback.onFailure(String.valueOf(e.getMessage())));
                        }
                    }
                });
    }
}
