/*
 * Moves files between the device and remote storage by three routes. downloadFile forwards a
 * Downloader's progress, finish and failure events to a DownloadCallback. The UploadResultCallback
 * overload of uploadFile posts one multipart request through the Retrofit service, with a body
 * that reports write progress, and delivers the result on the main thread. The SuccessCallback
 * overload uploads through FileUploadTask and wraps the returned URL in a FileUploadResponse, so
 * both upload routes hand callers the same response type; uploadMultiFile packs a list of files
 * into one multipart body sent through RequestHelper.
 */
package com.welvozo.yyj.common;

import android.annotation.SuppressLint;

import com.alibaba.sdk.android.oss.ServiceException;
import com.welvozo.yyj.MyApp;
import com.welvozo.yyj.bean.resp.FileUploadResponse;
import com.welvozo.yyj.common.api.RetrofitServiceFactory;
import com.welvozo.yyj.common.callback.Downloader;
import com.welvozo.yyj.common.callback.ProgressCallback;
import com.welvozo.yyj.common.oss.FileUploadTask;
import com.welvozo.yyj.common.oss.OssCallbacks;
import com.welvozo.yyj.common.upload.ProgressRequestBody;
import com.welvozo.yyj.common.upload.UploadResultCallback;
import com.welvozo.yyj.common.util.RequestHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileTransferHelper {

    /**
     * Result contract for the task-based upload: onSuccess receives a response whose data holds
     * only the file URL, and onError receives the exception's message text.
     */
    public interface SuccessCallback {
        void onSuccess(FileUploadResponse response);

        void onError(String message);
    }

    public interface DownloadCallback {
        void onProgress(int progress);

        void onSuccess(String path);

        void onError(String error);
    }


    /**
     * A new Downloader is made per call and each ProgressCallback event maps one-to-one onto the
     * callback except onStart, which is dropped; the callback must be non-null because every
     * forwarding method dereferences it.
     */
    @SuppressLint("CheckResult")
    public static final void downloadFile(String url, DownloadCallback callback) {
        Downloader downloader = new Downloader();

        downloader.downloadFile(url, new ProgressCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onFinish(String path) {
                callback.onSuccess(path);
            }

            @Override
            public void onFailure(String error) {
                callback.onError(error);
            }
        });

    }

    @SuppressLint("CheckResult")
    public static UploadResultCallback uploadFile(File file, UploadResultCallback<FileUploadResponse> callback) {

        // The file is sent as raw octet-stream whatever its real type, and wrapping it in
        // ProgressRequestBody with the same callback lets that object receive byte progress as the
        // body is streamed.
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        ProgressRequestBody uploadProgressRequestBody = new ProgressRequestBody(fileRequestBody, callback);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), uploadProgressRequestBody);
        // Sent as a plain form field next to the file part, with the fixed value "1".
        MultipartBody.Part requireSinglePart = MultipartBody.Part.createFormData("requireSingle", "1");


        // observeOn moves the subscriber's calls onto the Android main thread; since callback is
        // both the progress listener and the subscriber, one object sees the upload from first
        // byte to final response, and the discarded subscribe result is why the lint check is
        // suppressed.
        RetrofitServiceFactory.getServiceByHost("").uploadFile(filePart, requireSinglePart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);

        return callback;
    }

    public void uploadMultiFile(List<File> files, SuccessCallback callback) {

        // All files share the field name "file" in one form body; an empty list leaves the builder
        // with no parts, and OkHttp's build() throws IllegalStateException in that case.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            // Unlike the single-file upload, these parts carry no progress wrapper.
            RequestBody fileRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            builder.addFormDataPart("file", file.getName(), fileRequestBody);
        }
        MultipartBody requestBody = builder.build();
        RequestHelper.request(RetrofitServiceFactory.getServiceByHost("").uploadMultiFile(requestBody), new RequestHelper.RequestCallback<FileUploadResponse>() {
            @Override
            public void onSuccess(FileUploadResponse response) {

            }

            @Override
            public void onError(Throwable error, String msg, int code) {

            }
        });

    }


    public static void uploadFile(File file, SuccessCallback callback) {
        // Runs with the application context; on success only the URL is copied into a fresh
        // UploadData, so other response fields keep their defaults and the returned code is
        // ignored.
        new FileUploadTask(MyApp.getCtx(), new OssCallbacks.UploadListener() {
            @Override
            public void onUploadSuccess(String url, int code) {
                FileUploadResponse.UploadData data = new FileUploadResponse.UploadData();
                data.setFile_url(url);
                FileUploadResponse fileUploadResponse = new FileUploadResponse();
                fileUploadResponse.setData(data);
                callback.onSuccess(fileUploadResponse);
            }

            @Override
            public void onUploadError(ServiceException error) {
                // Only the message is forwarded, which may be null for exceptions built without
                // one.
                callback.onError(error.getMessage());
            }
        }).asyncPostFile(file.getAbsolutePath(), "app/user/file/", null, 0);
    }
}
