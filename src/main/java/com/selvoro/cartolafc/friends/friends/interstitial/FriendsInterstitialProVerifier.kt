/*
 * Decides whether the friends-screen interstitial is shown, answering from the current team's pro
 * flag as loaded from the team repository.
 */
package com.selvoro.cartolafc.friends.friends.interstitial

import com.selvoro.cartolafc.advertisement.interstitial.controller.InterstitialChecker
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.team.team.Team
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepositoryImpl

class FriendsInterstitialProVerifier(
    teamRepository: TeamRepositoryImpl
) : InterstitialChecker {
    private val teamRepository: TeamRepository = teamRepository

    class AuthHolder {
        lateinit var auth: Auth
    }

    /**
     * Suspends while the team loads; returns true exactly when that team is marked pro.
     */
    override suspend fun shouldShow(): Boolean =
        teamRepository.getTeam().data.isPro
}
