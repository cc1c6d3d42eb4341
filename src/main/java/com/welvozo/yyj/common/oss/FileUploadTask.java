package com.welvozo.yyj.common.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.UUID;

/**
 * Puts a local file into the app's OSS bucket through the OSS SDK and reports the object's URL,
 * with the caller's code, or the failure on the main thread. The endpoint is the setting
 * yyj.oss.url (system property, default http://oss.example:80/), its keys yyj.oss.key_id and
 * yyj.oss.key_secret; objects are addressed path-style: endpoint/bucket/key.
 */
public class FileUploadTask {
    private static final String BUCKET = "yyj";
    private final String endpoint = System.getProperty("yyj.oss.url", "http://oss.example:80/").replaceAll("/+$", "");
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OSS oss;
    private final OssCallbacks.UploadListener listener;

    public FileUploadTask(Context context, OssCallbacks.UploadListener listener) {
        this.listener = listener;
        ClientConfiguration conf = new ClientConfiguration();
        conf.setPathStyleAccessEnable(true);
        oss = new OSSClient(context, endpoint, new OSSPlainTextAKSKCredentialProvider(
                System.getProperty("yyj.oss.key_id", "YOUR_OSS_KEY_ID"), System.getProperty("yyj.oss.key_secret", "YOUR_OSS_KEY_SECRET")), conf);
    }

    /**
     * Stores the file under dir with a new unique name that keeps its extension.
     */
    public void asyncPostFile(String filePath, String dir, OSSProgressCallback<PutObjectRequest> progressCallback, int code) {
        String name = new File(filePath).getName();
        String key = dir + UUID.randomUUID() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        PutObjectRequest request = new PutObjectRequest(BUCKET, key, filePath);
        request.setProgressCallback(progressCallback);
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                main.post(() -> listener.onUploadSuccess(endpoint + "/" + BUCKET + "/" + key, code));
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientError, ServiceException serviceError) {
                ServiceException error = serviceError != null ? serviceError
                        : new ServiceException(-1, String.valueOf(clientError.getMessage()), "ClientError", "", "", "");
                main.post(() -> listener.onUploadError(error));
            }
        });
    }
}
