package com.melritec.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import appcontext.AppContextHolder;

/**
 * Short toasts from anywhere (posted to the main thread).
 */
public final class ToastUtils2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils2() {
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        MAIN.post(() -> Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT).show());
    }

    public static void show(int resId) {
        show(AppContextHolder.getContext().getString(resId));
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToast(int resId, Context context) {
        show(context.getString(resId));
    }

    public static void showSuccess(int resId) {
        show(resId);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void showSuccessToast(int resId) {
        show(resId);
    }

    public static void showTipToast(int resId) {
        show(resId);
    }
}
