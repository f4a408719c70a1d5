/*
 * Reads the picture's bytes from its path and hands them, with the path and extension, to the
 * shared uploader under the social service. The uploader's progress, success and error are passed
 * on to a Callback. On success the result becomes a JSON object holding the uploaded url and key.
 */
package com.melritec.common.utils;

import com.melritec.common.global.entity.UploadUrl;
import com.melritec.common.manager.UploadHelper;
import com.melritec.core.image.ImageSource;
import com.melritec.core.uitls.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Uploads a picture for the community (service "social") and answers its url and key. */
public final class SocialUploadHelper {

    private static final String SERVICE = "social";

    private SocialUploadHelper() {
    }

    public interface Callback {
        void onProgress(JSONObject result, long currentSize, long totalSize, int progress);

        void onSuccess(JSONObject result);

        void onFail();
    }

    public static void upload(ImageSource image, Callback callback) {
        byte[] bytes = FileUtils.readFileBytes(image.getPath());
        // A file that cannot be read fails at once, before any upload starts.
        if (bytes == null) {
            callback.onFail();
            return;
        }
        UploadHelper.uploadFileAuto(SERVICE, null, bytes, image.getPath(), FileUtils.getExtension(image.getPath()),
                new UploadHelper.UploadListener() {
                    @Override
                    public void onSuccess(UploadUrl url) {
                        callback.onSuccess(toJson(url));
                    }

                    @Override
                    public void onError(String errorMessage) {
                        callback.onFail();
                    }

                    @Override
                    public void onProgress(long contentLength, long totalLength, int progress, String key) {
                        // Progress comes with an empty JSON object, because the url and key are
                        // only known on success.
                        callback.onProgress(new JSONObject(), totalLength, contentLength, progress);
                    }
                }, null);
    }

    private static JSONObject toJson(UploadUrl url) {
        JSONObject result = new JSONObject();
        try {
            // The keys are fixed strings and the values are not numbers, so JSONException is not
            // expected here.
            result.put("url", url.url).put("key", url.key);
        } catch (JSONException ignored) {
        }
        return result;
    }
}
