package com.selvoro.globoidsdk.model;

/**
 * The SDK's settings that the settings server sends: the minimum SDK version, and whether event
 * batching and Google sign-in are on. empty holds the values used when a setting is absent.
 */
public class RemoteSettings {
    public static final RemoteSettings empty = new RemoteSettings(new Version(new int[]{0}), false, false);

    private final Version minimumVersion;
    private final boolean horizonEnabled;
    private final boolean googleEnabled;

    public RemoteSettings(Version minimumVersion, boolean horizonEnabled, boolean googleEnabled) {
        this.minimumVersion = minimumVersion;
        this.horizonEnabled = horizonEnabled;
        this.googleEnabled = googleEnabled;
    }

    public Version minimumVersion() {
        return minimumVersion;
    }

    public boolean isHorizonEnabled() {
        return horizonEnabled;
    }

    public boolean isGoogleEnabled() {
        return googleEnabled;
    }
}
