// Stand-in for Firebase Remote Config's settings (not served): kept as given, there being no server to
// fetch from.
package com.google.firebase.remoteconfig;

/**
 * Unlike Firebase's class, this one has no getters, so the stored values can't be read back.
 */
public class FirebaseRemoteConfigSettings {

    private final boolean developerModeEnabled;

    private final long fetchTimeoutInSeconds;

    FirebaseRemoteConfigSettings(Builder builder) {
        developerModeEnabled = builder.developerModeEnabled;
        fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
    }

    public static class Builder {

        private boolean developerModeEnabled;

        private long fetchTimeoutInSeconds = 60;

        public Builder setDeveloperModeEnabled(boolean enabled) {
            developerModeEnabled = enabled;
            return this;
        }

        public Builder setFetchTimeoutInSeconds(long seconds) {
            fetchTimeoutInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
