package com.welvozo.yyj.common.upload;

import io.reactivex.SingleObserver;

/**
 * Receives an upload's result as a SingleObserver and, while the body is written, its progress.
 */
public interface UploadResultCallback<T> extends SingleObserver<T> {
    /**
     * Percent of the request body written so far, 0 to 100.
     */
    void onProgress(int progress);
}
