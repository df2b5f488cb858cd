/*
 * Fetches the current user's championship scores from an authenticated API and converts each raw
 * entry into a ChampionshipScore. fetchScores first builds a header token from the user's access
 * token through getToken, then suspends on the API call.
 */
package com.selvoro.cartolafc.dralelio.tornezo.score.repository.service

import championship.ChampionshipScore
import com.selvoro.cartolafc.api.auth.valsavio.score.user.AuthTornezoScoreServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth

class TornezoScoreServiceImpl(
    private val api: AuthTornezoScoreServiceAPI,
    private val auth: Auth
) : TornezoScoreService {

    /**
     * Returns null when the response has no scores list, while an empty list stays empty.
     */
    override suspend fun fetchScores(): List<ChampionshipScore>? {
        return api.get(getToken())
            .suspend()
            .scores?.let { scores ->
                scores.map {
                    // Each missing field becomes 0, so an entry without championshipId gets id 0.
                    ChampionshipScore(
                        championshipId = it.championshipId ?: 0,
                        score = it.score ?: 0,
                        valsavioMade = it.valsavioMade ?: 0,
                        valsavioTotal = it.valsavioTotal ?: 0,
                        valsavioCorrect = it.valsavioCorrect ?: 0
                    )
                }
            }
    }

    private suspend fun getToken(): String {
        val userTokens = auth.getCurrentUser()
        return ElravexHeader.buildToken(userTokens.accessToken)
    }
}
