/*
 * Checks InterstitialExpirationImpl with a fixed clock, an in-memory last-shown date and a remote
 * config whose expiration is 60 000 ms and whose other values are empty.
 */
package com.selvoro.cartolafc.advertisement

import com.selvoro.cartolafc.advertisement.repository.InterstitialExpirationRepository
import com.selvoro.core.DatePicker.DatePicker
import com.selvoro.core.RemoteConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class InterstitialExpirationImplTest {

    private class Shown(override var adLastShownDate: Date?) : InterstitialExpirationRepository {
        override fun saveAdShownDate(date: Date) {
            adLastShownDate = date
        }
    }

    private class Expiration(override val interstitialExpirationTime: Long) : RemoteConfig {
        override val dashboardBanner = ""
        override val athleteMarketBanner = ""
        override val athleteDetailsBanner = ""
        override val friendsBanner = ""
        override fun getIsEndgameWebview() = false
        override val competitionsBanner = ""
        override val news = ""
        override val onboarding = ""
        override fun isSponsorEnabled() = false
    }

    private fun expiration(now: Long, shown: Shown) = InterstitialExpirationImpl(
        object : DatePicker {
            override fun getCurrentDate() = Date(now)
        },
        shown,
        Expiration(60_000L)
    )

    @Test
    fun theInterstitialShowsOnlyOnceTheRemoteExpirationHasPassedSinceTheLastOne() {
        // The ad was shown at 1 000 ms with a 60 000 ms expiration. At 61 000 ms exactly 60 000 ms
        // have passed and it does not show; at 61 001 ms it does, so the elapsed time must exceed
        // the expiration.
        assertFalse(expiration(61_000L, Shown(Date(1_000L))).shouldShowInterstitial())
        assertTrue(expiration(61_001L, Shown(Date(1_000L))).shouldShowInterstitial())
    }

    @Test
    fun anInterstitialNeverShownShows() {
        // With no stored date the ad shows, whatever the clock says.
        assertTrue(expiration(61_000L, Shown(null)).shouldShowInterstitial())
    }
}
