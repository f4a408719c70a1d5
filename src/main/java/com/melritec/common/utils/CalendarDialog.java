/*
 * Builds a calendar reminder through chained setters, then show() writes it through the calendar
 * content provider: first an event row in the first calendar the provider lists, then a reminder
 * row tied to the new event's id. When setNeedPermission(true) is set and read and write calendar
 * access are not both held, the write waits for PermissionRequester's callback, which checks the
 * permissions again before writing. The listener hears granted and success; with no listener the
 * result is dropped. deleteEvent ignores the builder state and removes rows by title alone.
 */
package com.melritec.common.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.fragment.app.FragmentActivity;

import com.melritec.common.R;

import java.util.TimeZone;

/**
 * Adds a reminder event to the device calendar (asking for calendar access first when needed)
 * and removes events by title.
 */
public class CalendarDialog {

    /** granted: calendar access was given; success: the event was written. */
    public interface OnResultListener {
        void onResult(boolean granted, boolean success);
    }

    private final FragmentActivity activity;
    private final boolean allDay;
    private String title;
    private long startMillis;
    private long endMillis;
    private boolean needPermission;
    private OnResultListener listener;

    public CalendarDialog(FragmentActivity activity, boolean allDay) {
        this.activity = activity;
        this.allDay = allDay;
    }

    public CalendarDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CalendarDialog setTime(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        return this;
    }

    public CalendarDialog setNeedPermission(boolean needPermission) {
        this.needPermission = needPermission;
        return this;
    }

    public CalendarDialog setOnResultListener(OnResultListener listener) {
        this.listener = listener;
        return this;
    }

    /** Writes the event, asking for calendar access first when setNeedPermission(true) and it is missing. */
    public void show() {
        String[] permissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        // Without needPermission the write goes ahead and reports granted true even when access is
        // missing; a failed insert then comes back as success false.
        if (!needPermission || PermissionUtils.INSTANCE.hasPermissions(activity, permissions)) {
            answer(true, addEvent());
            return;
        }
        // The callback checks the permissions itself rather than trusting permission.granted; a
        // denied result answers (false, false), and a result marked granted while access is still
        // missing answers nothing.
        PermissionRequester.requestPermissions(activity, permission -> {
            if (PermissionUtils.INSTANCE.hasPermissions(activity, permissions)) {
                answer(true, addEvent());
            } else if (!permission.granted) {
                answer(false, false);
            }
        }, R.string.common_permission_tip, R.string.common_permission_calendar, "normal_type", permissions);
    }

    private void answer(boolean granted, boolean success) {
        if (listener != null) {
            listener.onResult(granted, success);
        }
    }

    private boolean addEvent() {
        ContentResolver resolver = activity.getContentResolver();
        long calendarId = firstCalendarId(resolver);
        if (calendarId < 0) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DTSTART, startMillis);
        // An end at or before the start is stored as the start, e.g. start 1000 and end 500 give
        // DTEND 1000.
        values.put(CalendarContract.Events.DTEND, endMillis > startMillis ? endMillis : startMillis);
        values.put(CalendarContract.Events.ALL_DAY, allDay ? 1 : 0);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        try {
            Uri event = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
            if (event == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The new event's id is the last path segment of the returned row URI; the reminder
            // alerts 10 minutes before the start, and its insert result is not checked, so true
            // means the event row was written.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(event.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, 10);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The _ID of the first row the query yields, in the provider's order, or -1 when the query
     * throws, returns null or is empty.
     */
    private static long firstCalendarId(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException ignored) {
        }
        return -1;
    }

    /** Removes the events titled title; false when none was removed. */
    public boolean deleteEvent(Context context, String title) {
        return delete(context, title);
    }

    /**
     * Matches the title exactly across all calendars; true when at least one row was deleted.
     */
    private static boolean delete(Context context, String title) {
        try {
            int rows = context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + "=?", new String[]{title});
            return rows > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
