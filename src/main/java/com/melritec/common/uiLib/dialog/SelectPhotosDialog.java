/*
 * Bottom sheet that offers to take a photo or pick one from the gallery, then reports a compressed
 * image path. Item clicks map a list position to a type and go through onItemSelected: the gallery
 * goes straight to dispatchItemClick, while the camera first passes availability and permission
 * checks in requestCamera and onPermissionResult. A capture returns through onActivityResult and a
 * gallery pick through the picker callback. Both then compress the file on an IO thread and
 * deliver its path on the main thread to resultListener. photoFile links the capture request to
 * its result and is kept in saved state across recreation.
 */
package com.melritec.common.uiLib.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import appcontext.AppContextHolder;

import io.reactivex.functions.Consumer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.common.R;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.uiLib.activity.PhotoPickerActivity;
import com.melritec.common.utils.CameraFileUtils;
import com.melritec.common.utils.DeviceFeatureChecker;
import com.melritec.common.utils.PermissionUtils;
import com.melritec.common.utils.PermissionRequester;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.FileUtils;
import com.melritec.core.uitls.ImageUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions2.Permission;

import db.PreferenceKeys;

import global.longbridge.libpierui.dialog.AlertBottomSheetDialog;
import global.longbridge.libpierui.dialog.DialogItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectPhotosDialog extends AlertBottomSheetDialog {
    protected static final int TYPE_CAMERA = 0;
    protected static final int TYPE_PICTURES = 1;
    /**
     * Request code for the camera capture, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_PHOTO = 1001;
    public static final int REQUEST_CODE_PICKER = 1002;
    /**
     * Rebuilt in onCreate. A clicked position is looked up here, so the order of this list decides
     * which position means which type.
     */
    private ArrayList<DialogItem> items = new ArrayList<>();
    private File photoFile;
    private PhotoResultListener resultListener;
    private AlbumClickListener albumListener;
    private CameraClickListener cameraListener;
    private PhotoCancelListener cancelListener;
    private PicturesClickListener picturesListener;

    /**
     * Read only in onCreate, so it must be set before the dialog is created.
     */
    private boolean cameraEnabled = true;

    public interface PhotoCancelListener {
        void onCancel();
    }

    public interface AlbumClickListener {
        void onAlbumClick();
    }

    public interface PhotoResultListener {
        void onResult(String path);
    }

    public interface PicturesClickListener {
        void onPicturesClick();
    }

    public interface CameraClickListener {
        void onClick();
    }

    private void notifyResult(String path) {
        resultListener.onResult(path);
    }


    public void setAlbumListener(AlbumClickListener listener) {
        this.albumListener = listener;
    }

    public void setResultListener(PhotoResultListener listener) {
        resultListener = listener;
    }

    public void setCancelListener(PhotoCancelListener listener) {
        cancelListener = listener;
    }

    /**
     * Stops if the camera is unavailable. Otherwise, and only while the fragment is attached, it
     * starts the capture with this fragment as the result target and keeps the returned file for
     * onActivityResult.
     */
    public void openCamera() {

        if (!DeviceFeatureChecker.checkCameraAvailable(true)) {
            return;
        }
        if (isAdded() && !isDetached()) {
            photoFile = CameraFileUtils.takePhoto(this, REQUEST_CODE_PHOTO, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result dismisses the sheet, including results for unrelated request codes or with
        // other result codes.
        dismiss();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PHOTO:
                    if (photoFile != null) {
                        try {
                            // Broadcasts a media scan of the new file so the system gallery can
                            // list it, before the file is compressed and reported.
                            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            scannerIntent.setData(Uri.fromFile(photoFile));
                            getActivity().sendBroadcast(scannerIntent);
                            LogUtils.i("TAG", "file---------" + photoFile.getPath());
                            compressAndNotify(photoFile.getPath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled capture is reported as a cancel, the same as dismissing the sheet.
            if (cancelListener != null)
                cancelListener.onCancel();
        }
    }

    /**
     * Returns quietly when the file does not exist. Compression runs on an IO thread; success goes
     * to onImageCompressed and failure to onCompressError, both on the main thread.
     */
    private void compressAndNotify(String path) {
        if (!FileUtils.isFileExists(path)) return;
        new CompositeDisposable().add(Observable.<File>create(emitter -> {
            File compressImage = ImageUtils.compressImage(path, CameraFileUtils.getCompressDir());
            emitter.onNext(compressImage);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> onImageCompressed(file), throwable -> onCompressError(throwable)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture target path so that a result arriving after recreation still finds the
        // photo; onCreate reads it back.
        if (photoFile != null) {
            outState.putString("photoFilePath", photoFile.getPath());
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getString("photoFilePath") != null) {
            photoFile = new File(savedInstanceState.getString("photoFilePath"));
        }
        DialogItem cameraItem = new DialogItem()
                .setType(TYPE_CAMERA);
        cameraItem.setText(AppContextHolder.getContext().getString(R.string
                .select_photos_camera));
        DialogItem picturesItem = new DialogItem()
                .setType(TYPE_PICTURES);
        picturesItem.setText(AppContextHolder.getContext().getString(R.string.select_photos_pictures));
        items.clear();
        // The camera item is listed only when it is enabled and the device has a camera. Without
        // it the list is just [pictures], so position 0 then means the gallery.
        if (cameraEnabled && DeviceFeatureChecker.hasCamera())
            items.add(cameraItem);
        items.add(picturesItem);
        setItems(items);
        setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        setOnCancelClickListener(v -> onCancelClick(v));
        setShowTitle(false);
    }

    /**
     * Any type other than TYPE_PICTURES goes to requestCamera, which acts only on TYPE_CAMERA.
     */
    public void onItemSelected(int type) {
        if (type == TYPE_PICTURES) {
            dispatchItemClick(type);
        } else {
            requestCamera(type);
        }
    }

    /**
     * Checks run in this order: a missing activity (which is logged) or a detached fragment stops
     * here. Then, for the camera, unavailability stops, a granted permission proceeds at once, an
     * earlier permanent refusal opens the settings dialog, and otherwise the permission is
     * requested and its result goes to onPermissionResult.
     */
    private void requestCamera(int type) {
        final Activity activity = getActivity();
        if (activity == null) {
            trackEvent("context lost");
            return;
        }
        if (!isAdded() || isDetached()){
            return;
        }

        // Captures the activity and type so the asynchronous permission result can act on them.
        Consumer<Permission> permissionConsumer = permission -> onPermissionResult(activity, type, permission);

        if (type == TYPE_CAMERA) {
            if (!DeviceFeatureChecker.checkCameraAvailable(true)) {
                trackEvent("no camera available");
                return;
            }

            if (hasPermission(Manifest.permission.CAMERA)) {
                trackEvent("has camera permission");
                dispatchItemClick(type);
                return;
            }

            if (shouldShowPermissionGuide()) {
                trackEvent("no camera permission, show guild to set");
                String msg = getString(R.string.common_permission_camera);
                PermissionUtils.INSTANCE.showSettingDialog(activity, msg);
            } else {
                trackEvent("request camera permission");
                // A request error also falls back to the settings dialog; a cancelled request is
                // only logged.
                PermissionRequester.requestPermissions(getActivity(), permissionConsumer, R.string.common_permission_tip, R.string.common_permission_camera, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onError(Throwable throwable) {
                        trackEvent("onPermissionError:" + (throwable != null ? throwable.getMessage() : ""));
                        String msg = getString(R.string.common_permission_camera);
                        PermissionUtils.INSTANCE.showSettingDialog(activity, msg);
                    }

                    @Override
                    public void cancel() {
                        trackEvent("cancel camera permission");
                    }
                }, "normal_type", Manifest.permission.CAMERA);
            }
        }
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when the camera permission is missing and a permanent refusal was recorded earlier
     * by onPermissionResult.
     */
    private boolean shouldShowPermissionGuide() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && PreferenceKeys.isRefuseCameraPermission();
    }

    /**
     * Ignored once the fragment is no longer attached. A grant proceeds. A denial still counts as
     * a grant if the system check now reports the camera permission as granted. A denial without
     * rationale takes the settings route; any other denial is logged and only notifies
     * cancelListener.
     */
    private void onPermissionResult(Activity activity, int type, Permission permission) throws Exception {
        if (activity == null || isDetached() || !isAdded()) {
            return;
        }
        if (permission.granted) {
            dispatchItemClick(type);
        } else {
            if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && type == TYPE_CAMERA)) {
                dispatchItemClick(type);
            } else if (!permission.shouldShowRequestPermissionRationale) {
                // denied without rationale: remember it and guide the user to the settings
                String msg = getString(R.string.common_permission_camera);
                PreferenceKeys.setRefuseCameraPermission();
                PermissionUtils.INSTANCE.showSettingDialog(activity, msg);
            } else {
                trackEvent("has no permission,");
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        }
    }
    /**
     * For the camera, cameraListener replaces the built-in capture. For pictures, picturesListener
     * is only notified, while albumListener, when set, replaces the built-in picker; otherwise the
     * picker is opened and its paths come back to onPicturesPicked.
     */
    private void dispatchItemClick(int type) {
        if (type == TYPE_CAMERA) {
            if (cameraListener != null) {
                cameraListener.onClick();
            } else {
                openCamera();
            }
        } else if (type == TYPE_PICTURES) {
            if (picturesListener != null) {
                picturesListener.onPicturesClick();
            }
            if (albumListener != null) {
                albumListener.onAlbumClick();
            } else {
                PhotoPickerActivity.Companion.setCallback(this::onPicturesPicked);
                PhotoPickerActivity.Companion.start(getContext(), 1);
            }
        }
    }

    /**
     * Every event is logged with the same fixed arguments; only the event text differs.
     */
    private void trackEvent(String event) {
        LbTrackerManager.trackImageUpload("1", "0", "0", "0", "0", "0", event);
    }

    /**
     * Dismisses with state loss allowed, because the result can arrive on the main thread after
     * the host has saved its state. A null file dismisses without reporting a result.
     */
    private void onImageCompressed(File file) throws Exception {
        dismissAllowingStateLoss();
        if (file != null) {
            LogUtils.i("REQUEST_PICTURES_CODE3", System.currentTimeMillis() + "");
            notifyResult(file.getPath());
        }
    }

    /**
     * A failed compression dismisses the sheet and is reported as a cancel.
     */
    private void onCompressError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        dismissAllowingStateLoss();
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    /**
     * Only the first picked path is used; an empty or null list does nothing.
     */
    private void onPicturesPicked(List<String> paths) {
        if (!CollectionUtils2.isEmpty(paths)) {
            compressAndNotify(paths.get(0));
        }
    }

    /**
     * Maps the position through items to a type, because positions shift when the camera item is
     * absent.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int itemType = items.get(position).getType();
        onItemSelected(itemType);
    }

    /**
     * Notifies cancelListener and records the click; it does not dismiss the sheet itself.
     */
    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setPicturesListener(PicturesClickListener listener) {
        this.picturesListener = listener;
    }

    public void setCameraListener(CameraClickListener listener) {
        cameraListener = listener;
    }

    /**
     * Takes effect only if called before onCreate builds the items.
     */
    public void setCameraEnabled(boolean cameraEnabled) {
        this.cameraEnabled = cameraEnabled;
    }
}
