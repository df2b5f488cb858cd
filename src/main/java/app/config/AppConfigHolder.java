/*
 * Holds one AnalyticsReporter, set once in the constructor and exposed as the final field
 * settings; the nested Options2 has no members.
 */
package app.config;

import registration.AnalyticsReporter;

import org.jetbrains.annotations.NotNull;

public final class AppConfigHolder {

    @NotNull
    public final AnalyticsReporter settings;

    public AppConfigHolder(@NotNull AnalyticsReporter settings) {
        this.settings = settings;
    }

    public static final class Options2 {

    }

}
