/*
 * Routes every logging alias to write at a fixed priority: trace at VERBOSE, the d/debug/log/print
 * family at DEBUG, i/info/notice/logMessage at INFO, w/warn at WARN, and e/error/logError at
 * ERROR.
 */
package com.melritec.core.uitls;

import android.util.Log;

/**
 * App log: each call takes an optional tag, the message parts and an optional trailing
 * Throwable, e.g. debug(TAG, "text") or error(TAG, "text", e) or debug("text").
 */
public final class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... args) { write(Log.DEBUG, args); }

    public static void debug(Object... args) { write(Log.DEBUG, args); }

    public static void logD(Object... args) { write(Log.DEBUG, args); }

    public static void log(Object... args) { write(Log.DEBUG, args); }

    public static void print(Object... args) { write(Log.DEBUG, args); }

    public static void printLog(Object... args) { write(Log.DEBUG, args); }

    public static void trace(Object... args) { write(Log.VERBOSE, args); }

    public static void i(Object... args) { write(Log.INFO, args); }

    public static void info(Object... args) { write(Log.INFO, args); }

    public static void notice(Object... args) { write(Log.INFO, args); }

    public static void logMessage(Object... args) { write(Log.INFO, args); }

    public static void w(Object... args) { write(Log.WARN, args); }

    public static void warn(Object... args) { write(Log.WARN, args); }

    public static void e(Object... args) { write(Log.ERROR, args); }

    public static void error(Object... args) { write(Log.ERROR, args); }

    public static void logError(Object... args) { write(Log.ERROR, args); }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    private static void write(int priority, Object... args) {
        // Logs nothing when there are no arguments.
        if (args == null || args.length == 0) return;
        int end = args.length;
        Throwable error = null;
        // A trailing Throwable is taken out of the message parts and appended as a stack trace.
        if (args[end - 1] instanceof Throwable) {
            error = (Throwable) args[--end];
        }
        String tag = DEFAULT_TAG;
        int start = 0;
        // A leading String is a tag only if a part follows it. debug("text") logs under
        // DEFAULT_TAG, and debug("A", "b") logs "b" under tag A. In debug("text", e), end drops to
        // 1 once e is taken, so "text" is the message.
        if (end > 1 && args[0] instanceof String) {
            tag = (String) args[0];
            start = 1;
        }
        StringBuilder message = new StringBuilder();
        for (int i = start; i < end; i++) {
            // Parts are joined with no separator, and a null part appears as "null".
            message.append(args[i]);
        }
        if (error != null) {
            message.append('\n').append(Log.getStackTraceString(error));
        }
        Log.println(priority, tag, message.toString());
    }
}
