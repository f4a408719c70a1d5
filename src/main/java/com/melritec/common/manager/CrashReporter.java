/*
 * Forwards tags and custom errors to a MonitorCrash instance held statically; every call is
 * dropped silently until setMonitor supplies a non-null monitor.
 */
package com.melritec.common.manager;

import com.apm.insight.MonitorCrash;

import java.util.Map;

public class CrashReporter {
    private static MonitorCrash monitor;

    public static void addTag(String tag, String tagValue) {
        if (monitor == null) {
            return;
        }
        monitor.addTags(tag, tagValue);
    }

    /**
     * Replaces any earlier monitor; passing null turns all later calls back into no-ops.
     */
    public static void setMonitor(MonitorCrash monitor) {
        CrashReporter.monitor = monitor;
    }

    public static void reportError(String tag, String message, Throwable error) {
        if (monitor == null) {
            return;
        }
        monitor.reportCustomErr(tag, message, error);
    }

    public static void reportErrorWithExtras(String tag, String message, Throwable error, Map<String, String> extra) {
        if (monitor == null) {
            return;
        }
        monitor.reportCustomErr(tag, message, error, extra);
    }
}
