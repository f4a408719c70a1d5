package com.melritec.common.utils;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Asks for runtime permissions. Each answer goes to the consumer; a permission refused for good
 * brings the settings dialog with the message that says what it is for.
 */
public class PermissionRequester {

    /** Told when asking failed or was given up. */
    public interface PermissionCallback {
        default void onError(Throwable throwable) {
        }

        default void cancel() {
        }
    }

    private final FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Asks for permissions, one answer each. */
    public Observable<Permission> requestEach(String... permissions) {
        return new RxPermissions(activity).requestEach(permissions);
    }

    public static Disposable requestPermissions(FragmentActivity activity, Consumer<Permission> consumer, int titleRes,
                                                int messageRes, String type, String... permissions) {
        return requestPermissions(activity, consumer, titleRes, messageRes, null, type, permissions);
    }

    /** type is the kind of request ("normal_type", "option_type"), kept for the caller's records. */
    public static Disposable requestPermissions(FragmentActivity activity, Consumer<Permission> consumer, int titleRes,
                                                int messageRes, PermissionCallback callback, String type, String... permissions) {
        final boolean[] dialogShown = new boolean[1];
        return new PermissionRequester(activity).requestEach(permissions)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(permission -> {
                    if (!permission.granted && !permission.shouldShowRequestPermissionRationale && !dialogShown[0]) {
                        dialogShown[0] = true;
                        PermissionUtils.INSTANCE.showSettingDialog(activity, activity.getString(messageRes));
                    }
                    consumer.accept(permission);
                }, throwable -> {
                    if (callback != null) {
                        callback.onError(throwable);
                    }
                });
    }
}
