package com.melritec.common.global.entity.js;

/** lbAddCalendar / lbDeleteCalendar / lbQueryCalendar: an event, times in milliseconds. */
public class JsBridgeCalendar {
    public String title;
    public long startTime;
    public long endTime;

    @Override
    public String toString() {
        return "JsBridgeCalendar{title='" + title + "', startTime=" + startTime + ", endTime=" + endTime + '}';
    }
}
