package com.melritec.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melritec.common.R;
import com.melritec.common.uiLib.dialog.CommonDialog;

/** Which runtime permissions the app holds, and the way to the app's settings to grant them. */
public class PermissionUtils {

    public static final PermissionUtils INSTANCE = new PermissionUtils();

    public boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermission(Context context, String permission) {
        return isGranted(context, permission);
    }

    public boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Whether one of permissions is refused for good (the system no longer asks). */
    public boolean isDenied(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(activity, permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** The permissions saving to shared storage needs (none from Android 13 on). */
    public String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[0];
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** Tells why a permission is needed and offers the app's settings page to grant it. */
    public void showSettingDialog(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CommonDialog dialog = CommonDialog.newInstance(activity.getString(R.string.common_permission_tip), message);
        dialog.setLeftBtn(R.string.permission_apply_left_btn, v -> dialog.dismiss());
        dialog.setRightBtn(R.string.common_open_settings, v -> {
            dialog.dismiss();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        });
        dialog.show(activity);
    }
}
