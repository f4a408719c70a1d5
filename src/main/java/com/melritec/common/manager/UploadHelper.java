/*
 * Uploads a byte array in two requests. First the API is asked for an upload address (an UploadUrl
 * holding url and key), then the bytes are sent to that url with NetworkManager.upload. A failure
 * at either step reaches the listener as onError with the message. Progress reaches onProgress as
 * a 0 to 100 percentage together with the key, and success hands back the UploadUrl from the first
 * step. When a LifecycleOwner is given, each of the two calls is bound to it. uploadFile takes the
 * content type from the caller, while uploadFileAuto derives it from the extension and picks the
 * API call by whether bizId is set.
 */
package com.melritec.common.manager;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.melritec.common.global.entity.UploadUrl;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.webview.WebUrlUtils;
import com.melritec.core.network.ApiCall;
import com.melritec.core.network.NetworkManager;
import com.melritec.core.uitls.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.api.AppApi;
import callback.RequestCallback2;
import callback.RequestCallback3;

/**
 * 用途:上传文件帮助类
 */

public class UploadHelper {

    /**
     * Callback shape for the upload-address step alone; onUrlError also carries a server error
     * code.
     */
    public interface UploadUrlListener {
        void onUrlSuccess(UploadUrl uploader);

        void onUrlFailure(String errorMessage);

        void onUrlError(int code, String message, String errorCode);
    }

    /**
     * Listener for the whole two-step upload; every progress report carries the key from the
     * address step.
     */
    public interface UploadListener {
        void onSuccess(UploadUrl urlModel);

        void onError(String errorMessage);

        void onProgress(long contentLength, long totalLength, int progress, String key);// 进度

    }

    /**
     * bank_card is sent as the first argument of getUploadUrl, the same position bizType takes in
     * uploadFileAuto. The last argument, SystemClock.elapsedRealtimeNanos(), differs on every
     * call.
     */
    public static void uploadFile(String bank_card, String bizId, String contentType, String fileName, String extension, byte[] byteArray, UploadListener uploadListener, LifecycleOwner lifecycleOwner) {
        com.melritec.core.network.ApiCall<UploadUrl> apiCall = AppApi.api.getUploadUrl(bank_card, bizId, contentType, SystemClock.elapsedRealtimeNanos())
                .enqueueWithCallback(new RequestCallback2<UploadUrl>() {
                    @Override
                    public void onReqSuccess(final UploadUrl url) {
                        LbTrackerManager.trackEvent("90000", 6, "uploadUrl 成功");

                        // The Content-Disposition header is built from fileName and extension
                        // only.
                        Map<String, String> headerMap = buildHeaders(null, fileName, extension);
                        com.melritec.core.network.ApiCall uploadCall = NetworkManager.getInstance().upload(url.url, byteArray, contentType, headerMap,
                                new RequestCallback3<Object>() {
                                    @Override
                                    public void onUploadProgress(long contentLength, long bytesWritten) {
                                        if (uploadListener != null) {
                                            // Progress stays 0 while either count is 0, becomes
                                            // 100 once bytesWritten reaches contentLength, and is
                                            // otherwise the truncated percentage. Example: 2500 of
                                            // 10000 gives 25, and 9999 of 10000 gives 99, not 100.
                                            int progress = 0;
                                            if (contentLength != 0 && bytesWritten != 0) {
                                                if (contentLength <= bytesWritten) {
                                                    progress = 100;// 上传成功给个100的反馈
                                                } else {
                                                    progress = (int) ((double) bytesWritten / contentLength * 100);
                                                }
                                            }
                                            uploadListener.onProgress(contentLength, bytesWritten, progress, url.key);
                                        }
                                    }

                                    @Override
                                    public void onReqFailed(int code, String msg) {
                                        LbTrackerManager.trackEvent("90000", 6, "uploadFile 失败");
                                        if (uploadListener != null) {
                                            uploadListener.onError(msg);
                                        }
                                    }

                                    @Override
                                    public void onReqSuccess(Object response) {
                                        LbTrackerManager.trackEvent("90000", 6, "uploadFile 成功");
                                        if (uploadListener != null) {
                                            // Success returns the UploadUrl from the first
                                            // request, not the upload response.
                                            uploadListener.onSuccess(url);
                                        }
                                    }
                                });
                        // The upload call is bound here, inside the first callback, because it
                        // exists only after the address arrives.
                        if (null != lifecycleOwner) {
                            uploadCall.bindLifecycle(lifecycleOwner);
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String msg) {
                        LbTrackerManager.trackEvent("90000", 6, "uploadUrl 失败");
                        if (uploadListener != null) {
                            uploadListener.onError(msg);
                        }
                    }
                });
        if (null != lifecycleOwner) {
            apiCall.bindLifecycle(lifecycleOwner);
        }

    }

    /**
     * 上传文件的统一接口
     *
     * @param bizType         不会为空
     * @param bizId           可以为空
     */
    public static void uploadFileAuto(String bizType, String bizId, byte[] data, String fileName,
                                      String extension,
                                      UploadListener uploadListener, LifecycleOwner lifecycleOwner) {
        String contentType;
        // An explicit extension wins; otherwise the MIME type comes from the extension FileUtils
        // finds in fileName.
        if (TextUtils.isEmpty(extension)) {
            contentType = WebUrlUtils.getMimeType(FileUtils.getExtension(fileName));
        } else {
            contentType = WebUrlUtils.getMimeType(extension);
        }

        com.melritec.core.network.ApiCall<UploadUrl> apiCall;
        // An empty or null bizId selects the simpler endpoint, which takes no business id.
        if (!TextUtils.isEmpty(bizId)) {
            apiCall = AppApi.api.getUploadUrl(bizType, bizId, contentType, SystemClock.elapsedRealtimeNanos());
        } else {
            apiCall = AppApi.api.getUploadUrlSimple(bizType, contentType, SystemClock.elapsedRealtimeNanos());
        }

        apiCall.enqueueWithCallback(new RequestCallback2<UploadUrl>() {
                    @Override
                    public void onReqSuccess(final UploadUrl url) {

                        LbTrackerManager.trackEvent("90000", 6, "uploadUrl 成功");

                        Map<String, String> headerMap = buildHeaders(null, fileName, extension);
                        com.melritec.core.network.ApiCall uploadCall = NetworkManager.getInstance().upload(url.url, data, contentType, headerMap,
                                new RequestCallback3<Object>() {
                                    @Override
                                    public void onUploadProgress(long contentLength, long bytesWritten) {
                                        if (uploadListener != null) {
                                            int progress = 0;
                                            // Same progress rule as in uploadFile: 0 while either
                                            // count is 0, 100 once the upload is complete,
                                            // otherwise the truncated percentage.
                                            if (contentLength != 0 && bytesWritten != 0) {
                                                if (contentLength <= bytesWritten) {
                                                    progress = 100;// 上传成功给个100的反馈
                                                } else {
                                                    progress = (int) ((double) bytesWritten / contentLength * 100);
                                                }
                                            }
                                            uploadListener.onProgress(contentLength, bytesWritten, progress, url.key);
                                        }
                                    }

                                    @Override
                                    public void onReqFailed(int code, String msg) {
                                        LbTrackerManager.trackEvent("90000", 6, "uploadFile 失败");
                                        if (uploadListener != null) {
                                            uploadListener.onError(msg);
                                        }
                                    }

                                    @Override
                                    public void onReqSuccess(Object response) {
                                        LbTrackerManager.trackEvent("90000", 6, "uploadFile 成功");
                                        if (uploadListener != null) {
                                            uploadListener.onSuccess(url);
                                        }
                                    }
                                });
                        if (null != lifecycleOwner) {
                            uploadCall.bindLifecycle(lifecycleOwner);
                        }
                    }

                    @Override
                    public void onReqFailed(int code, String msg) {
                        LbTrackerManager.trackEvent("90000", 6, "uploadUrl 失败");
                        if (uploadListener != null) {
                            uploadListener.onError(msg);
                        }
                    }

                });
        if (null != lifecycleOwner) {
            apiCall.bindLifecycle(lifecycleOwner);
        }

    }

    /**
     * Both callers pass null here, so a fresh map is built each time.
     */
    private static Map<String, String> buildHeaders(HashMap<String, String> inputHeaders, String fileName, String extension) {
        return buildContentDisposition(inputHeaders, fileName, extension);
    }

    private static Map<String, String> buildContentDisposition(HashMap<String, String> inputHeaders, String fileName, String extension) {
        Map<String, String> headerMap;
        // A non-null inputHeaders map is filled in place and returned, not copied. An existing
        // Content-Disposition entry is kept unchanged.
        if (inputHeaders != null) {
            headerMap = inputHeaders;
        } else {
            headerMap = new HashMap<>();
        }

        if (!headerMap.containsKey("Content-Disposition")) {
            // When fileName names an existing file, FileUtils.getFileName reduces the path;
            // otherwise the name is used as given.
            String dispositionFilename = TextUtils.isEmpty(fileName) || !new File(fileName).exists() ? fileName : FileUtils.getFileName(fileName);
            if (!TextUtils.isEmpty(extension)) {
                // Example: extension "jpg" becomes ".jpg".
                if (!extension.startsWith(".")) {
                    extension = "." + extension;
                }
                // Example: "photo.png" with extension "jpg" becomes "photo.jpg", and an empty name
                // becomes "unknown.jpg". String.replace changes every occurrence of the old
                // ".ext", not only the last one.
                if (TextUtils.isEmpty(dispositionFilename)) {
                    dispositionFilename = "unknown" + extension;
                } else {
                    dispositionFilename = dispositionFilename.replace("." + FileUtils.getExtension(dispositionFilename), extension); //忽略默认扩展名，使用类型的扩展名
                }
            }
            // With no name and no extension, no header is added. Uri.encode percent-encodes the
            // name, so "my photo.jpg" is sent as "my%20photo.jpg".
            if (!TextUtils.isEmpty(dispositionFilename)) {
                headerMap.put("Content-Disposition", String.format("attachment; filename=%s", Uri.encode(dispositionFilename)));
            }
        }
        return headerMap;
    }


}
