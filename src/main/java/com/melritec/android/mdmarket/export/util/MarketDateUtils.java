/*
 * Formats market timestamps in the time zone of their market. The zone id comes from
 * QuoteCenterUtils, and an optional zone label comes from MarketConfigureService. Some entry
 * points take a market code and convert it to a market type first; others expect a market type
 * directly. Second-based inputs are multiplied by 1000 before reaching formatDateTime. Date-only
 * results are memoized in an LRU cache keyed by market and timestamp.
 */
package com.melritec.android.mdmarket.export.util;

import android.text.TextUtils;
import android.util.LruCache;

import com.melritec.android.mdmarket.export.router.MarketConfigureService;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.core.R;

import da.AppServiceLocator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import appcontext.AppContextHolder;

public class MarketDateUtils {
    /**
     * Resolved once, when the class is initialized, through router navigation; every later call
     * reuses this instance.
     */
    private final static MarketConfigureService configureService = AppServiceLocator.instance.getMarketConfigureService().navigate().get();
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, because SUNDAY is 1 and SATURDAY is 7.
     */
    private static final int[] WEEKDAY_STRING_IDS = {R.string.core_sunday,
            R.string.core_monday, R.string.core_tuesday, R.string.core_wednesday,
            R.string.core_thursday, R.string.core_friday, R.string.core_saturday};
    /**
     * Holds at most 500 formatted dates; the least recently used entry is evicted first.
     */
    private static LruCache<String, String> dateCache = new LruCache<>(500);

    // time is given in seconds.
    public static String formatDate(long time, String market) {
        // Converts the market code to a market type, because formatDateTime passes its market
        // argument straight to getTimeZoneId.
        return formatDateTime(time * 1000, QuoteCenterUtils.getMarketType(market), "yyyy.MM.dd", false);
    }

    /**
     * time is in milliseconds. A formatting failure leaves the date empty, and the zone label can
     * still be appended after that empty string.
     */
    public static String formatDateTime(long time, String market, String pattern, boolean hasTimeZone) {
        String dateTime = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone(getTimeZoneId(market)));
            dateTime = dateFormat.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (hasTimeZone) {
            String timeZoneLabel = configureService.getTimeZoneLabel(market);
            if (!TextUtils.isEmpty(timeZoneLabel)) {
                dateTime = dateTime + " " + timeZoneLabel;

            }
        }
        return dateTime;
    }

    /**
     * Always appends the zone label when one exists, joined by the given separator, and then the
     * weekday on a new line. The formatter is built outside the try block, so a bad pattern throws
     * to the caller.
     */
    public static String formatDateTimeWithWeekday(long time, String market, String join, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone(getTimeZoneId(market)));
        Date timeDate = new Date(time);
        String dateTime = "";
        try {
            dateTime = dateFormat.format(timeDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String timeZoneLabel = configureService.getTimeZoneLabel(market);
        if (!TextUtils.isEmpty(timeZoneLabel)) {
            dateTime = dateTime + join + timeZoneLabel;
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(getTimeZoneId(market)));
        calendar.setTime(timeDate);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        // Example: a Saturday gives DAY_OF_WEEK 7, so index 6 picks core_saturday.
        dateTime = dateTime + "\n" + AppContextHolder.getCurrentContext().getString(WEEKDAY_STRING_IDS[weekday - 1]);
        return dateTime;
    }

    /**
     * Use this method for market codes; getTimeZoneId expects a value that is already a market
     * type.
     */
    public static String getMarketTimeZoneId(String market) {
        return getTimeZoneId(QuoteCenterUtils.getMarketType(market));
    }


    public static String getTimeZoneId(String market) {
        return QuoteCenterUtils.getTimeZoneId(market);
    }

    // timestamp is given in seconds; results are cached per market and timestamp.
    public static String formatDateCached(long timestamp, String market) {
        // Produces a key such as "US_1000", combining the raw market code with the second-based
        // timestamp.
        String key = market + "_" + timestamp;
        String date = dateCache.get(key);
        // An empty formatted result is treated as a cache miss, so a date that failed to format is
        // recomputed on the next call.
        if (TextUtils.isEmpty(date)) {
            date = formatDateTime(timestamp * 1000, QuoteCenterUtils.getMarketType(market), "yyyyMMdd", false);
            dateCache.put(key, date);
        }
        return date;
    }
}
