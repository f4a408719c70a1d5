package com.melritec.common.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Push notifications: the notification channel they arrive on. The vendor push services (Xiaomi,
 * FCM, OPPO) are not part of this build; their key names are kept for when they are.
 */
public class PushManager {

    static final String CHANNEL_ID = "lb_push";

    private static boolean initialized;

    public static synchronized void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Creates the channel pushes are shown on, named channelName. */
    public static void initChannels(Context context, String channelName, String... vendorKeyNames) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
