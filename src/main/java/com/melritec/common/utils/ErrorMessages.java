package com.melritec.common.utils;

import android.text.TextUtils;

import com.melritec.common.R;

import appcontext.AppContextHolder;

/** What to tell the user about a failure a web page or request reported. */
public final class ErrorMessages {

    public static final ErrorMessages instance = new ErrorMessages();

    private ErrorMessages() {
    }

    /** A network failure (the page's net::ERR_... text, a timeout) as the network error; other text as it is. */
    public String getErrorMessage(String message) {
        if (TextUtils.isEmpty(message) || message.contains("net::ERR_") || message.toLowerCase().contains("timeout")) {
            return AppContextHolder.getContext().getString(R.string.common_network_error);
        }
        return message;
    }

    /** Tells the user about a failed request of a page (its message, else the network error). */
    public static void handleError(int code, android.app.Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ToastUtils2.showToast(instance.getErrorMessage(message));
    }
}
