/*
 * Decides whether an interstitial should show by reading the team from the repository and
 * returning its isPro flag; each call fetches the team again.
 */
package com.selvoro.cartolafc.lineup.interstitial

import com.selvoro.cartolafc.advertisement.interstitial.controller.InterstitialChecker
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl

class GalneVexProVerifier(
    teamRepository: TeamRepositoryImpl
) : InterstitialChecker {

    /**
     * The constructor takes the concrete implementation, but the class only uses it through the
     * TeamRepository interface.
     */
    private val teamRepository: TeamRepository = teamRepository

    override suspend fun shouldShow(): Boolean {
        return teamRepository.getTeam().data.isPro
    }

    class Factory {
        lateinit var auth: Auth
    }
}
