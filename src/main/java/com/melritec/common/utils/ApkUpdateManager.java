package com.melritec.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.melritec.common.R;
import com.melritec.common.global.entity.ApkVersion;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.core.uitls.AppUtils;
import com.melritec.core.uitls.JsonUtils;

import java.util.Map;

import app.api.AppApi;
import appcontext.AppContextHolder;
import callback.RequestCallback2;

/**
 * Asks the server for the app's newest build. The answer names a "target_version" when a newer
 * version than the running one is out; otherwise the app is up to date.
 */
public final class ApkUpdateManager {

    private ApkUpdateManager() {
    }

    /** The check's answer as the web page reads it. */
    public interface UpdateCallback {
        void onNoUpdate();

        /** downloadConfig: the server's answer (JSON text) naming the target version. */
        void onNewVersion(String downloadConfig);

        void onVersionLoaded(ApkVersion apkVersion);
    }

    public interface UpdateCheckListener {
        void onNoUpdate();

        void onUpdateAvailable(ApkVersion version);
    }

    public static void checkUpdate(UpdateCallback callback) {
        request(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String result) {
                ApkVersion version = targetVersion(result);
                if (version == null) {
                    callback.onNoUpdate();
                    return;
                }
                callback.onNewVersion(result);
                callback.onVersionLoaded(version);
            }

            @Override
            public void onReqFailed(int code, String message) {
                callback.onNoUpdate();
            }
        });
    }

    public static void checkUpdate(UpdateCheckListener listener) {
        request(new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String result) {
                ApkVersion version = targetVersion(result);
                if (version == null) {
                    listener.onNoUpdate();
                } else {
                    listener.onUpdateAvailable(version);
                }
            }

            @Override
            public void onReqFailed(int code, String message) {
                listener.onNoUpdate();
            }
        });
    }

    private static void request(RequestCallback2<String> callback) {
        AppApi.api.getBuildVersion("android", DebugUtil.getChannel(), AppUtils.is64Bit() ? 64 : 32).enqueue(callback);
    }

    /** The version the answer offers, or null when it offers none. */
    private static ApkVersion targetVersion(String answer) {
        Map<String, String> data = JsonUtils.jsonToMap(answer);
        String target = data.get("target_version");
        if (TextUtils.isEmpty(target) || "null".equals(target)) {
            return null;
        }
        return JsonUtils.fromJson(target, ApkVersion.class);
    }

    /** Offers the update: the store page of the app opens on confirm (a forced one can't be dismissed). */
    public static void showUpdateDialog(ApkVersion apkVersion) {
        Activity activity = AppContextHolder.getTopActivity();
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        CommonDialog dialog = CommonDialog.newInstance(R.string.common_update_title, R.string.common_update_message, !apkVersion.isForce());
        if (!apkVersion.isForce()) {
            dialog.setLeftBtn(R.string.permission_apply_left_btn, v -> dialog.dismiss());
        }
        dialog.setRightBtn(R.string.common_update_now, v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(intent);
            } catch (RuntimeException e) {
                ToastUtils2.show(R.string.common_update_no_store);
            }
        });
        dialog.show(activity);
    }
}
