package com.welvozo.yyj.common.video.cache.preload;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.net.prilanor.base.statusbar.Md5Util;
import com.welvozo.yyj.common.api.OkHttpClientHolder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the first bytes of the pager's videos into a cache folder, one at a time, while the
 * pager rests. A video that ends within those bytes is kept whole and then played from the cache;
 * any other plays from its own url.
 */
public class PreloadManager {

    /** Bytes fetched ahead for each video. */
    public static final int PRELOAD_LENGTH = 1024 * 1024;

    private static PreloadManager sInstance;

    private final OkHttpClient client = OkHttpClientHolder.getInstance().getOkHttpClient().newBuilder().cache(null).build();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final LinkedHashMap<String, PreloadTask> tasks = new LinkedHashMap<>();
    private final File cacheDir;
    private boolean paused;

    private PreloadManager(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-preload");
        cacheDir.mkdirs();
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PreloadManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Queues the video shown at position; it is fetched now unless the pager is moving.
     */
    public void addPreloadTask(String url, int position) {
        if (TextUtils.isEmpty(url)) return;
        PreloadTask task = new PreloadTask(url, position);
        PreloadTask old = tasks.put(url, task);
        if (old != null) old.cancel();
        if (!paused) task.start();
    }

    public void removePreloadTask(String url) {
        PreloadTask task = tasks.remove(url);
        if (task != null) task.cancel();
    }

    public void removeAllPreloadTask() {
        for (PreloadTask task : tasks.values()) task.cancel();
        tasks.clear();
    }

    /**
     * The pager moves: fetching stops so that it doesn't compete with the video about to play.
     */
    public void pausePreload(int position, boolean isReverseScroll) {
        paused = true;
        for (PreloadTask task : tasks.values()) task.cancel();
    }

    /**
     * The pager rests at position: the videos ahead of it in the direction it went are fetched,
     * nearest first.
     */
    public void resumePreload(int position, boolean isReverseScroll) {
        paused = false;
        List<PreloadTask> ahead = new ArrayList<>();
        for (PreloadTask task : tasks.values()) {
            if (isReverseScroll ? task.position < position : task.position > position) ahead.add(task);
        }
        ahead.sort((a, b) -> Math.abs(a.position - position) - Math.abs(b.position - position));
        for (PreloadTask task : ahead) task.start();
    }

    /**
     * The cached file's url once the whole video is in the cache, else the url itself.
     */
    public String getPlayUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        File file = cacheFile(url);
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }

    private File cacheFile(String url) {
        return new File(cacheDir, Md5Util.getMD5(url));
    }

    private class PreloadTask implements Runnable {
        final String url;
        final int position;
        volatile boolean cancelled;
        volatile boolean queued;

        PreloadTask(String url, int position) {
            this.url = url;
            this.position = position;
        }

        void start() {
            cancelled = false;
            if (queued || cacheFile(url).exists()) return;
            queued = true;
            executor.execute(this);
        }

        void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            try {
                if (!cancelled) fetch();
            } finally {
                queued = false;
            }
        }

        private void fetch() {
            File file = cacheFile(url);
            File part = new File(file.getPath() + ".part");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) return;
                InputStream in = response.body().byteStream();
                int total = 0;
                try (OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        total += n;
                        // longer than the bytes fetched ahead, or no longer wanted: nothing kept
                        if (cancelled || total > PRELOAD_LENGTH) return;
                        out.write(buffer, 0, n);
                    }
                }
                if (!cancelled) part.renameTo(file);
            } catch (IOException | IllegalArgumentException ignored) {
                // not fetched: the video plays from its url
            } finally {
                part.delete();
            }
        }
    }
}
