package com.melritec.libnews.ui.newslive;

import android.app.Activity;
import android.content.Context;

import com.melritec.common.router.RouteTable;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.libnews.R;

import java.util.Locale;

import db.SessionStore;

/** Rules and formats of lives. */
public final class LiveUtils {

    private LiveUtils() {
    }

    /** Only a logged-in member books; otherwise the login screen opens. */
    public static boolean canBook() {
        if (SessionStore.isLogin()) {
            return true;
        }
        RouteTable.instance.showPhoneLogin().navigate();
        return false;
    }

    /** The time left as "HH:MM:SS", with the days in front when a day or more is left. */
    public static String formatCountDown(long millis) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
        return days > 0 ? days + "d " + time : time;
    }

    /** The state a live's clicks are tracked with. */
    public static String getStatusTrackParam(int status) {
        switch (status) {
            case 1:
                return "upcoming";
            case 2:
                return "living";
            case 3:
                return "ended";
            default:
                return "replay";
        }
    }

    /** Tells the member the booking took: a reminder comes at the start (startedAt, seconds). */
    public static void updateBookReminder(Activity activity, String title, long startedAt, boolean booked) {
        if (activity == null) {
            return;
        }
        Context context = activity.getApplicationContext();
        ToastUtils2.showToast(context.getString(
                booked ? R.string.news_live_book_reminder_on : R.string.news_live_book_reminder_off, title));
    }
}
