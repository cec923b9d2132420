package com.monitor.core.util;

import android.util.Log;

/**
 * Stand-in for the crash reporter's logger, writing to the Android log.
 */
public final class Logger {
    private Logger() {
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

    public static void logWarning(String tag, String msg) {
        Log.w(tag, msg);
    }
}
