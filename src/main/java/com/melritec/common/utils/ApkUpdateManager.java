package com.melritec.common.utils;

import android.text.TextUtils;

import app.api.AppApi;
import callback.RequestCallback2;
import com.melritec.common.global.entity.ApkVersion;
import com.melritec.core.uitls.AppUtils;
import com.melritec.core.uitls.JsonUtils;

import org.json.JSONObject;

/**
 * Asks the server for a newer build of the app. The server compares it with the version the
 * request's headers carry and answers {"target_version": version} when there is one.
 */
public class ApkUpdateManager {

    public interface UpdateCallback {
        void onFailed();

        /** The newer version, or null when this build is the latest. */
        void onResult(ApkVersion apkVersion);
    }

    public static void check(UpdateCallback callback) {
        AppApi.api.getBuildVersion("android", DebugUtil.getChannel(), AppUtils.is64Bit() ? 64 : 32)
                .enqueue(new RequestCallback2<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        JSONObject data = JsonUtils.parseJsonObject(result);
                        String target = data == null ? null : data.optString("target_version");
                        if (TextUtils.isEmpty(target) || "null".equals(target)) {
                            callback.onResult(null);
                            return;
                        }
                        callback.onResult(JsonUtils.fromJson(target, ApkVersion.class));
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        callback.onFailed();
                    }
                });
    }
}
