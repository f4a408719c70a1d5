/*
 * Reads a whole file into memory and passes the bytes, the file name and its extension to
 * UploadHelper.uploadFileAuto under the fixed service "social". The helper's listener results are
 * turned into JSONObjects with "url" and "key" for the caller's UploadCallback. If the read fails,
 * onFail is called at once and no upload starts.
 */
package com.melritec.common.utils;

import com.melritec.common.global.entity.UploadUrl;
import com.melritec.common.manager.UploadHelper;
import com.melritec.core.uitls.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Uploads a picture the member added (to a report, a post ...) through the app's upload URLs; the
 * callback gets the uploaded file's url and key.
 */
public final class UploadUtils {

    private static final String SERVICE = "social";

    public interface UploadCallback {
        void onProgress(JSONObject object, long total, long progress, int percent);

        void onSuccess(JSONObject object);

        void onFail();
    }

    private UploadUtils() {
    }

    public static void upload(File file, UploadCallback callback) {
        byte[] data;
        try {
            // The whole file is held as one byte array for the duration of the upload.
            data = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            callback.onFail();
            return;
        }
        UploadHelper.uploadFileAuto(SERVICE, null, data, file.getName(), FileUtils.getExtension(file.getName()),
                new UploadHelper.UploadListener() {
                    @Override
                    public void onSuccess(UploadUrl url) {
                        callback.onSuccess(result(url.url, url.key));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // The error message is dropped because onFail takes no argument.
                        callback.onFail();
                    }

                    @Override
                    public void onProgress(long contentLength, long totalLength, int progress, String key) {
                        // The arguments are forwarded in the order received. url is null here, so
                        // the object holds only "key".
                        callback.onProgress(result(null, key), contentLength, totalLength, progress);
                    }
                }, null);
    }

    private static JSONObject result(String url, String key) {
        JSONObject object = new JSONObject();
        try {
            // With org.json, putting a null value removes the key instead of storing null.
            object.put("url", url);
            object.put("key", key);
        } catch (JSONException ignored) {
        }
        return object;
    }
}
