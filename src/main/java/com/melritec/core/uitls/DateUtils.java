package com.melritec.core.uitls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import com.melritec.common.R;

/**
 * Date text in the device time zone. A time may be given as a Date, as epoch milliseconds or as
 * a numeric string of them; a missing time gives "".
 */
public final class DateUtils {

    private DateUtils() {
    }

    private static Date toDate(Object time) {
        if (time instanceof Date) return (Date) time;
        if (time instanceof Number) return new Date(((Number) time).longValue());
        if (time != null) {
            try {
                return new Date(Long.parseLong(time.toString().trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    public static String format(Object time, String pattern) {
        Date date = toDate(time);
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(Object time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** A time in milliseconds as the date (yyyy.MM.dd) in the time zone given. */
    public static String formatLongTimeToDateString(long time, java.util.TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.US);
        format.setTimeZone(timeZone);
        return format.format(new Date(time));
    }

    public static String formatDate(Object time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String YearMonthDay(Object time) {
        return formatDate(time);
    }

    /** Month and day, e.g. "06-30". */
    public static String formatDateShort(Object time) {
        return format(time, "MM-dd");
    }

    public static String formatDateTime(Object time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatTime(Object time) {
        return format(time, "HH:mm");
    }

    /** The date the text names in the pattern, or null when it does not match. */
    public static Date parseDate(String text, String pattern) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The start (local midnight, milliseconds) of the day of time (milliseconds). */
    public static long getDayStart(long time) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The date days before date, at the same time of day. */
    public static Date minusDays(Date date, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        c.add(java.util.Calendar.DAY_OF_MONTH, -days);
        return c.getTime();
    }

    /** Now, days ago. */
    public static Date daysAgo(int days) {
        return minusDays(new Date(), days);
    }

    /** A time given in seconds rather than milliseconds (below 10^11, i.e. before 1973 in milliseconds). */
    public static boolean isSecondTimestamp(long time) {
        return time > 0 && time < 100_000_000_000L;
    }

    /** Whole days from start to end (epoch ms), negative when end is earlier. */
    public static long getDaysBetween(long start, long end) {
        return java.util.concurrent.TimeUnit.MILLISECONDS.toDays(end - start);
    }

    /** Whole days from the date to now (negative for a date still ahead). */
    public static long getDaysFromNow(Date date) {
        return (System.currentTimeMillis() - date.getTime()) / (24L * 60 * 60 * 1000);
    }

    /**
     * The short name of a market's time zone at the date, as a string resource: EDT or EST in New York
     * (by daylight saving), HKT, SGT, CST (China); other zones by the device's name of local time.
     */
    public static int getTimeZoneNameRes(Date date, TimeZone timeZone) {
        switch (timeZone.getID()) {
            case "America/New_York":
                return timeZone.inDaylightTime(date) ? R.string.common_time_zone_edt : R.string.common_time_zone_est;
            case "Asia/Hong_Kong":
                return R.string.common_time_zone_hkt;
            case "Asia/Singapore":
                return R.string.common_time_zone_sgt;
            case "Asia/Shanghai":
                return R.string.common_time_zone_cst;
            default:
                return R.string.common_time_zone_local;
        }
    }

    /** The device's time zone id, e.g. "Asia/Hong_Kong". */
    public static String getTimeZoneId() {
        return java.util.TimeZone.getDefault().getID();
    }

    /**
     * A duration in seconds as hours and minutes, e.g. 5400 as "1 hr 30 min": each format takes
     * the number (%d); a part that is 0 is left out (0 seconds gives the minutes).
     */
    public static String formatDuration(double seconds, String hourFormat, String minuteFormat) {
        long hours = (long) seconds / 3600;
        long minutes = ((long) seconds % 3600) / 60;
        String text = hours > 0 ? String.format(hourFormat, hours) : "";
        if (minutes > 0 || hours == 0) {
            text = (text.isEmpty() ? "" : text + " ") + String.format(minuteFormat, minutes);
        }
        return text;
    }
}
