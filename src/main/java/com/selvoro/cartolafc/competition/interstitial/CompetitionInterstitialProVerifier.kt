/*
 * Decides whether the competition interstitial shows from the user's pro status, read through the
 * repository as a ProStatusFetcher.
 */
package com.selvoro.cartolafc.competition.interstitial

import com.selvoro.cartolafc.advertisement.interstitial.controller.InterstitialChecker
import com.selvoro.cartolafc.auth.Auth
import app.pro.service.ProStatusFetcher
import app.pro.service.ProStatusRepository

/**
 * Responsible for saying if a user is a elravex pro
 */
class CompetitionInterstitialProVerifier(
    proStatusRepository: ProStatusRepository
) : InterstitialChecker {

    class ProStatusHolder {
        var session: Auth? = null
    }

    /**
     * Suspends for one fetch on every call and returns its isPro flag unchanged.
     */
    override suspend fun shouldShow(): Boolean {
        return proStatusSource.fetch().isPro
    }

    private val proStatusSource: ProStatusFetcher = proStatusRepository
}
