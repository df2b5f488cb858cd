/*
 * Named settings, banner strings and feature flags read by the app.
 */
package com.selvoro.core

interface RemoteConfig {
    val dashboardBanner: String

    val athleteMarketBanner: String

    val athleteDetailsBanner: String

    val friendsBanner: String

    fun getIsEndgameWebview(): Boolean

    /**
     * Value is returned as a Long.
     */
    val interstitialExpirationTime: Long

    val competitionsBanner: String

    val news: String

    val onboarding: String

    /** Read by the tornezo splash. */
    fun isSponsorEnabled(): Boolean
}
