package com.welvozo.yyj.common.oss;

import com.alibaba.sdk.android.oss.ServiceException;

/**
 * Listeners of the OSS tasks.
 */
public interface OssCallbacks {

    interface UploadListener {
        /**
         * url is the stored object's address; code is the one the caller handed to the task.
         */
        void onUploadSuccess(String url, int code);

        void onUploadError(ServiceException error);
    }
}
