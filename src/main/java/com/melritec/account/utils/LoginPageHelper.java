package com.melritec.account.utils;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Keeps LoginUtils.isLoginShowing while a login page is on screen. */
public class LoginPageHelper {

    private LoginPageHelper() {
    }

    /** A login page is shown by the activity; it counts as shown until the activity is destroyed. */
    public static void onAuthPageShown(Activity activity) {
        LoginUtils.isLoginShowing = true;
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    LoginUtils.isLoginShowing = false;
                }
            });
        }
    }
}
