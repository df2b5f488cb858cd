package com.selvoro.adlabsdk.utils;

/**
 * Utility class for Class checking
 */
@SuppressWarnings("unchecked")
public class ClassUtils {

    /**
     * Returns true on every call, whatever the classpath holds.
     */
    public static boolean hasAdvIdOnClasspath() {
        return true;
    }

}
