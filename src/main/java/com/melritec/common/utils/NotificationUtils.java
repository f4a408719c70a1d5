package com.melritec.common.utils;

import androidx.core.app.NotificationManagerCompat;

import appcontext.AppContextHolder;

/** The app's notification settings. */
public final class NotificationUtils {

    private NotificationUtils() {
    }

    /** Whether the user lets the app show notifications. */
    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(AppContextHolder.getContext()).areNotificationsEnabled();
    }
}
