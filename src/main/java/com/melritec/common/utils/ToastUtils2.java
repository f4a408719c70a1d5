/*
 * Shows toasts from any thread by posting each request to a Handler on the main looper, so every
 * toast is built and shown on the main thread. Only the show(CharSequence) path records its toast
 * in the shared field current, which cancel() later reads and clears on that same thread. Most of
 * the alias methods, such as showToast, showSuccess and showWarning, route to show and so give
 * short toasts that cancel() can take away. showLong, showToast with a duration and showIconToast
 * build their own toast and do not record it, so cancel() does not reach those.
 */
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

    /**
     * Since both posts run on the main thread, current is only read and written there.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The toast show() put up last, for cancel(). */
    private static Toast current;

    private ToastUtils2() {
    }

    public static void show(CharSequence text) {
        // Null or empty text returns before posting, so current keeps pointing at the earlier
        // toast.
        if (TextUtils.isEmpty(text)) return;
        MAIN.post(() -> {
            current = Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT);
            current.show();
        });
    }

    /** Takes away the toast shown last, if it still shows. */
    public static void cancel() {
        // Posted rather than run directly, so a show() posted earlier from the same thread has
        // already set current when this runs.
        MAIN.post(() -> {
            if (current != null) {
                current.cancel();
                current = null;
            }
        });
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

    public static void showWarning(int resId) {
        show(resId);
    }

    public static void showWarning(CharSequence text) {
        show(text);
    }

    public static void showTipToast(int resId) {
        show(resId);
    }

    public static void showLong(int resId) {
        // The string is resolved on the calling thread, and this toast is not stored in current.
        String text = AppContextHolder.getContext().getString(resId);
        MAIN.post(() -> Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_LONG).show());
    }

    /** text for about durationMs (long from 3.5 s on, short below). */
    public static void showToast(CharSequence text, int durationMs, Context context) {
        if (TextUtils.isEmpty(text)) return;
        // Only two lengths exist: 3500 gives LENGTH_LONG, while 3000 or 0 gives LENGTH_SHORT.
        int length = durationMs >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        MAIN.post(() -> Toast.makeText(context.getApplicationContext(), text, length).show());
    }

    /** As showToast(text, durationMs, context), with the icon iconRes above the text. */
    public static void showIconToast(CharSequence text, int iconRes, int durationMs, Context context) {
        if (TextUtils.isEmpty(text)) return;
        int length = durationMs >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        MAIN.post(() -> {
            // The view uses the caller's context for inflation and theming, while the Toast itself
            // gets the application context.
            android.widget.TextView view = new android.widget.TextView(context);
            view.setText(text);
            view.setGravity(android.view.Gravity.CENTER);
            // Only the top drawable slot is set, which puts the icon above the centred text.
            view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
            Toast toast = new Toast(context.getApplicationContext());
            toast.setView(view);
            toast.setDuration(length);
            toast.show();
        });
    }
}
