/*
 * Listener for a task's start, integer progress, finished file path and failure message.
 */
package com.welvozo.yyj.common.callback;

public interface ProgressCallback {
    void onStart();

    void onFinish(String path);

    void onProgress(int progress);

    void onFailure(String error);
}
