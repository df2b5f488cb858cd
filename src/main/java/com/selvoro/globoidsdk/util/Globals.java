/*
 * Holds one process-wide environment setting, PROD by default, and derives service URLs and the
 * cookie domain from it. Each getter reads the current value on every call, so a change made
 * through setEnvironment affects all later calls but not strings already handed out.
 */
package com.selvoro.globoidsdk.util;

import android.content.Context;

public class Globals {

    private static Environment environment = Environment.PROD;

    public static Environment getEnvironment() {
        return environment;
    }

    public static void setEnvironment(Environment environment) {
        Globals.environment = environment;
    }

    // APIs

    public static String getBaseURL() {
        return environment.getBaseURL();
    }

    public static String getPushServiceURL() {
        String pushServiceBaseURL;
        // MOCK points to a local server and PROD to production. Every other environment falls to
        // the QA host.
        switch (environment) {
            case MOCK:
                pushServiceBaseURL = "http://localhost:7777";
                break;
            case PROD:
                pushServiceBaseURL = "https://push.company.example";
                break;
            default:
                pushServiceBaseURL = "http://push-qa.company-qa.example";
                break;
        }

        return pushServiceBaseURL;
    }

    public static String getHorizonURL() {
        // Only PROD gets the production host, so MOCK also resolves to QA here.
        return environment == Environment.PROD ? "https://horizon.company.example" : "http://horizon-qa.company-qa.example";
    }

    // Cookie

    public static String getCookieDomain() {
        return getDomain();
    }

    // Facebook

    public static String getFacebookAppId(Context context) {
        return environment.getFacebookAppId(context);
    }

    // Helpers

    private static String getDomain() {
        // The leading dot makes the cookie apply to every subdomain of the chosen domain.
        return environment == Environment.PROD ? ".company.example" : ".company-qa.example";
    }
}
