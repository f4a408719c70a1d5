package com.melritec.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.melritec.core.uitls.FileUtils;

import java.io.File;

import appcontext.AppContextHolder;

/** Taking a photo with the system camera into a file of the app's cache. */
public final class CameraFileUtils {

    private CameraFileUtils() {
    }

    /**
     * Opens the camera for a photo written to a new cache file, answered to activity with
     * requestCode; front asks for the front camera. Returns the file, or null when no camera app
     * can take it.
     */
    public static File takePhoto(Activity activity, int requestCode, boolean front) {
        File file = newPhotoFile(activity);
        Intent intent = captureIntent(file, front);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return null;
        }
        activity.startActivityForResult(intent, requestCode);
        return file;
    }

    /** As takePhoto(Activity, ...), answered to fragment. */
    public static File takePhoto(Fragment fragment, int requestCode, boolean front) {
        File file = newPhotoFile(fragment.requireContext());
        Intent intent = captureIntent(file, front);
        if (intent.resolveActivity(fragment.requireContext().getPackageManager()) == null) {
            return null;
        }
        fragment.startActivityForResult(intent, requestCode);
        return file;
    }

    /** The folder compressed copies of photos go to. */
    public static File getCompressDir() {
        return FileUtils.getCacheDir(AppContextHolder.getContext(), "lb_compress", true);
    }

    private static File newPhotoFile(Context context) {
        File dir = FileUtils.getCacheDir(context, "lb_pictures", true);
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private static Intent captureIntent(File file, boolean front) {
        Uri uri = FileUtils.getUriForFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (front) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        }
        return intent;
    }
}
