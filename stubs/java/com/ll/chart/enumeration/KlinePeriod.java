// Stand-in for the maker's chart library (com.ll.chart, not served): the period of one K-line bar.
package com.ll.chart.enumeration;

public enum KlinePeriod {
    oneMinute, twoMinute, threeMinute, fiveMinute, tenMinute, fifteenMinute, twentyMinute, thirtyMinute,
    fortyfiveMinute, oneHour, twoHour, threeHour, fourHour, oneDay, oneWeek, oneMonth, oneSeason, oneYear,
    statistic;

    /** Whether bars of this period are shorter than a day (the time of day is shown). */
    public boolean isIntraday() {
        return ordinal() < oneDay.ordinal();
    }
}
