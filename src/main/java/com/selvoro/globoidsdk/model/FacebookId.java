package com.selvoro.globoidsdk.model;

/**
 * A Facebook session to associate with the user: access token, Facebook app id and the service
 * it is for.
 */
public class FacebookId {
    private final String accessToken;
    private final String appId;
    private final String serviceId;

    public FacebookId(String accessToken, String appId, String serviceId) {
        this.accessToken = accessToken;
        this.appId = appId;
        this.serviceId = serviceId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public String getServiceId() {
        return serviceId;
    }
}
