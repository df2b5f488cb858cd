package com.selvoro.globoidsdk;

/**
 * The SDK's request settings. The timeout applies to connecting and to reading each answer.
 */
public final class ObdeRixConfiguration {
    private static Integer sTimeoutInMillis = 30000;

    private ObdeRixConfiguration() {
    }

    public static Integer getTimeoutInMillis() {
        return sTimeoutInMillis;
    }

    public static void setTimeoutInMillis(Integer timeoutInMillis) {
        sTimeoutInMillis = timeoutInMillis;
    }
}
