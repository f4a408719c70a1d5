package com.melritec.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.api.AppApi;
import appcontext.AppContextHolder;
import callback.RequestCallback2;
import com.melritec.common.R;
import com.melritec.common.global.entity.ApkVersion;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.core.uitls.AppUtils;
import com.melritec.core.uitls.JsonUtils;

import org.json.JSONObject;

/**
 * Asks the server for a newer build of the app. The server compares it with the version the
 * request's headers carry and answers {"target_version": version} when there is one.
 */
public class ApkUpdateManager {

    /**
     * The check's answer: onResult (null when this build is the latest) or onFailed; a web page's
     * check also gets the raw answer (onNewVersion) and the version (onVersionLoaded), or onNoUpdate.
     */
    public interface UpdateCallback {
        default void onFailed() {
        }

        /** The newer version, or null when this build is the latest. */
        default void onResult(ApkVersion apkVersion) {
        }

        default void onNoUpdate() {
        }

        /** downloadConfig: the server's answer (JSON text) naming the target version. */
        default void onNewVersion(String downloadConfig) {
        }

        default void onVersionLoaded(ApkVersion apkVersion) {
        }
    }

    /** A page showing the update state (the about page). */
    public interface UpdateListener {
        /** No newer version (or the check failed). */
        void onCheckFailed();

        void onVersionLoaded(ApkVersion version);
    }

    /** In-app updates: off for store builds (the store updates the app). */
    public static boolean isApkUpdateEnabled() {
        String channel = DebugUtil.getChannel();
        return channel == null || !channel.toLowerCase().startsWith("google");
    }

    /**
     * Checks for a newer version for the listener; a newer one is kept as the new version with its
     * name and gets the corner mark until it is read, none clears it.
     */
    public static void registerListener(UpdateListener listener) {
        check(new UpdateCallback() {
            @Override
            public void onNoUpdate() {
                db.PreferenceKeys.setVersionNew(false);
                listener.onCheckFailed();
            }

            @Override
            public void onVersionLoaded(ApkVersion version) {
                db.PreferenceKeys.setVersionNew(true);
                db.PreferenceKeys.setVersionNewName(version.getVersion());
                db.PreferenceKeys.setVersionCornerMark(!db.PreferenceKeys.isVersionCornerMarkRead());
                listener.onVersionLoaded(version);
            }
        });
    }

    public interface UpdateCheckListener {
        void onNoUpdate();

        void onUpdateAvailable(ApkVersion version);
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
                            callback.onNoUpdate();
                            return;
                        }
                        ApkVersion version = JsonUtils.fromJson(target, ApkVersion.class);
                        callback.onResult(version);
                        callback.onNewVersion(result);
                        callback.onVersionLoaded(version);
                    }

                    @Override
                    public void onReqFailed(int code, String message) {
                        callback.onFailed();
                        callback.onNoUpdate();
                    }
                });
    }

    public static void checkUpdate(UpdateCheckListener listener) {
        check(new UpdateCallback() {
            @Override
            public void onNoUpdate() {
                listener.onNoUpdate();
            }

            @Override
            public void onVersionLoaded(ApkVersion apkVersion) {
                listener.onUpdateAvailable(apkVersion);
            }
        });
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
