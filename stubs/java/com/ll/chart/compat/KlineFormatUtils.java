// Stand-in for the maker's chart library (com.ll.chart, not served): the time text of a K-line bar.
package com.ll.chart.compat;

import com.ll.chart.enumeration.KlinePeriod;
import com.ll.chart.enumeration.Market;

import java.util.Date;

public class KlineFormatUtils {
    public static String formatTime(Date date, KlinePeriod period, Market market, Object marketConfig) {
        return ChartDateFormatter.format(date, ChartDateFormatter.pattern(period),
                ChartDateFormatter.timeZone(market.name()), null);
    }
}
