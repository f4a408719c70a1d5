package com.melritec.core.uitls;

/**
 * Debug-only log lines (written through LogUtils at debug level).
 */
public class DebugLog {

    public static void log(String tag, String message) {
        LogUtils.d(tag, message);
    }

    public static void debug(String tag, String message) {
        LogUtils.d(tag, message);
    }

    public static void print(String tag, String message) {
        LogUtils.d(tag, message);
    }
}
