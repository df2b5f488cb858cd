package com.selvoro.globoidsdk.service;

/**
 * Holds the horizon service's base URL for the anonymous user's requests; set by the environment.
 */
public final class AnonymousUserService {
    private static String sBaseURL;

    private AnonymousUserService() {
    }

    public static void setBaseURL(String baseURL) {
        sBaseURL = baseURL;
    }
}
