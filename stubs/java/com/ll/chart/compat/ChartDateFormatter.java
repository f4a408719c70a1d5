// Stand-in for the maker's chart library (com.ll.chart, not served): the date text of a chart point,
// in the market's time zone, with the time of day for intraday periods.
package com.ll.chart.compat;

import com.ll.chart.enumeration.ChartMarket;
import com.ll.chart.enumeration.ChartPeriod;
import com.ll.chart.enumeration.KlinePeriod;
import com.ll.chart.enumeration.MarketType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ChartDateFormatter {
    public static String format(Date date, KlinePeriod period, MarketType market, String timeZoneLabel) {
        return format(date, pattern(period), timeZone(market.name()), timeZoneLabel);
    }

    public static String format(Date date, ChartPeriod period, ChartMarket market, String timeZoneLabel) {
        return format(date, "yyyy/MM/dd", timeZone(market.name()), timeZoneLabel);
    }

    static String pattern(KlinePeriod period) {
        switch (period) {
            case oneMonth:
            case oneSeason:
                return "yyyy/MM";
            case oneYear:
                return "yyyy";
            case statistic:
                return "yyyy/MM/dd";
            default:
                return period.isIntraday() ? "yyyy/MM/dd HH:mm" : "yyyy/MM/dd";
        }
    }

    static TimeZone timeZone(String market) {
        switch (market) {
            case "US":
                return TimeZone.getTimeZone("America/New_York");
            case "SG":
                return TimeZone.getTimeZone("Asia/Singapore");
            case "CN":
                return TimeZone.getTimeZone("Asia/Shanghai");
            default:
                return TimeZone.getTimeZone("Asia/Hong_Kong");
        }
    }

    static String format(Date date, String pattern, TimeZone zone, String timeZoneLabel) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(zone);
        String text = format.format(date);
        return timeZoneLabel == null || timeZoneLabel.isEmpty() || !pattern.contains("HH") ? text : text + " " + timeZoneLabel;
    }
}
