/*
 * Static wrappers over android.util.Log that use the source class's simple name as the tag. log
 * writes at debug level and error at error level, optionally with the throwable's stack trace.
 */
package com.selvoro.globoidsdk.util;

import android.util.Log;

/**
 * The sign-in SDK's log, tagged with the calling class's name.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(Class<?> source, String message) {
        Log.d(source.getSimpleName(), message);
    }

    public static void error(Class<?> source, String message) {
        Log.e(source.getSimpleName(), message);
    }

    public static void error(Class<?> source, String message, Throwable error) {
        Log.e(source.getSimpleName(), message, error);
    }
}
