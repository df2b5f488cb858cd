/*
 * Holds the endpoint URLs, analytics account ids and SDK environment for one deployment, with
 * three fixed presets in the companion. fromOptions reads the environment entry from player
 * Options and maps its name to a preset, so callers get one of the shared instances rather than a
 * new object. equals, hashCode and toString are written out by hand over all eight fields, which
 * keeps the hashes of equal instances equal.
 */
package com.selvoro.video.player.internal

import com.selvoro.video.player.util.EnvironmentOption
import com.selvoro.video.sdk.service.params.Environment

import io.meltaria.player.base.Options

class EnvironmentSettings(
    val statsUrl: String,
    val horizonUrl: String,
    val gaAccount: String,
    val youboraAccount: String,
    val simultaneousAccessUrl: String,
    val environment: Environment,
    val globoAbUrl: String,
    val settingsUrl: String
) {
    /**
     * Labels differ from property names, e.g. statsUrl prints as stats and environment as
     * environmentLib.
     */
    override fun toString(): String {
        return "Environment(" +
            "stats=$statsUrl, " +
            "horizon=$horizonUrl, " +
            "gaAccount=$gaAccount, " +
            "youboraAccount=$youboraAccount, " +
            "simultaneousAccess=$simultaneousAccessUrl, " +
            "environmentLib=$environment, " +
            "globoAb=$globoAbUrl, " +
            "settingsUrl=$settingsUrl" +
            ")"
    }

    /**
     * Folds the same eight fields that equals compares with the usual 31 multiplier, in
     * declaration order; adding a field means changing both methods together.
     */
    override fun hashCode(): Int {
        var result = statsUrl.hashCode()
        result = 31 * result + horizonUrl.hashCode()
        result = 31 * result + gaAccount.hashCode()
        result = 31 * result + youboraAccount.hashCode()
        result = 31 * result + simultaneousAccessUrl.hashCode()
        result = 31 * result + environment.hashCode()
        result = 31 * result + globoAbUrl.hashCode()
        result = 31 * result + settingsUrl.hashCode()
        return result
    }

    companion object {
        val TEST_CONFIG = EnvironmentSettings(
            statsUrl = "https://stats.example/hits",
            horizonUrl = "https://events.example",
            gaAccount = "GA_ACCOUNT_DEV",
            youboraAccount = "YOUBORA_ACCOUNT_DEV",
            simultaneousAccessUrl = "https://sessions.example",
            environment = Environment.PRODUCTION,
            globoAbUrl = "https://ab.example",
            settingsUrl = "https://storage.example/android/stable/v2/settings.json"
        )

        val DEVELOPMENT_CONFIG = EnvironmentSettings(
            statsUrl = "https://stats.dev.example/hits",
            horizonUrl = "",
            gaAccount = "GA_ACCOUNT_DEV",
            youboraAccount = "YOUBORA_ACCOUNT_DEV",
            simultaneousAccessUrl = "https://sessions.dev.example",
            environment = Environment.DEVELOPMENT,
            globoAbUrl = "https://ab.dev.example",
            settingsUrl = "https://storage.example/android/stable/v2/settings.json"
        )

        val PRODUCTION_CONFIG = EnvironmentSettings(
            statsUrl = "https://stats.example/hits",
            horizonUrl = "https://events.example",
            gaAccount = "GA_ACCOUNT_PROD",
            youboraAccount = "YOUBORA_ACCOUNT_PROD",
            simultaneousAccessUrl = "https://sessions.example",
            environment = Environment.PRODUCTION,
            globoAbUrl = "https://ab.example",
            settingsUrl = "https://storage.example/android/stable/v2/settings.json"
        )

        /**
         * A missing entry means production; any present value is turned into a string by the
         * template and matched by name, e.g. "test" gives TEST_CONFIG.
         */
        fun fromOptions(options: Options): EnvironmentSettings {
            val environment = options.options[EnvironmentOption.ENVIRONMENT.value]

            return fromName(if (environment != null) """$environment""" else "production")
        }

        /**
         * Matching is exact and case-sensitive: "dev" and any unrecognized name, such as
         * "Production" or "staging", both give DEVELOPMENT_CONFIG.
         */
        private fun fromName(environmentName: String): EnvironmentSettings {
            return when (environmentName) {
                "production" -> PRODUCTION_CONFIG
                "test" -> TEST_CONFIG
                "dev" -> DEVELOPMENT_CONFIG
                else -> DEVELOPMENT_CONFIG
            }
        }
    }

    /**
     * Identity shortcut first, then a type check, then each of the eight fields in turn; the first
     * mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnvironmentSettings) return false

        if (statsUrl != other.statsUrl) return false
        if (horizonUrl != other.horizonUrl) return false
        if (gaAccount != other.gaAccount) return false
        if (youboraAccount != other.youboraAccount) return false
        if (simultaneousAccessUrl != other.simultaneousAccessUrl) return false
        if (environment != other.environment) return false
        if (globoAbUrl != other.globoAbUrl) return false
        if (settingsUrl != other.settingsUrl) return false

        return true
    }
}
