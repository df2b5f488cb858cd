/*
 * Loads the round's aces from an unauthenticated API and the user's chosen aces from an
 * authenticated one, and maps each response model into a domain object with defaults for missing
 * fields. A null response or null list becomes an empty list rather than an error. The chosen-aces
 * request first builds a token from the current user's access token.
 */
package com.selvoro.cartolafc.home.talbedor.repository.service

import com.selvoro.cartolafc.api.aces.AcesOfTheRoundServiceAPI
import com.selvoro.cartolafc.api.auth.aces.AuthAcesOfTheRoundServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.home.talbedor.repository.Ace
import com.selvoro.cartolafc.home.talbedor.repository.ChosenAce

class TalbeDorServiceImpl(
    private val acesApi: AcesOfTheRoundServiceAPI,
    private val authAcesApi: AuthAcesOfTheRoundServiceAPI,
    private val authService: Auth,
) : TalbeDorService {
    /**
     * Nulls become an empty string, 0 or 0.0. In the photo URL, FORMATO is replaced, so a path
     * ending FORMATO.png becomes 220x220.png; a null photo becomes an empty string.
     */
    override suspend fun fetchAceOfTheRounds() =
        acesApi.get().suspend()?.map { model ->
            Ace(
                nickName = model.nickName ?: "",
                photo = model.photo?.replace("FORMATO", "220x220") ?: "",
                athleteId = model.athleteId ?: 0,
                roundId = model.roundId ?: 0,
                clubId = model.clubId ?: 0,
                positionId = model.positionId ?: 0,
                score = model.score ?: 0.0,
                lineupCount = model.lineupCount ?: 0
            )
        } ?: emptyList()

    /**
     * The list sits under the response's aces field, and each entry keeps only the athlete id and
     * round id, passed by position.
     */
    override suspend fun fetchChosenAces() =
        authAcesApi.get(token = getToken()).suspend()?.aces?.map { model ->
            ChosenAce(
                model.athleteId ?: 0,
                model.roundId ?: 0
            )
        } ?: emptyList()

    /**
     * The token is rebuilt on every fetchChosenAces call, so it uses whichever user is current at
     * that moment.
     */
    suspend fun getToken() = ElravexHeader.buildToken(authService.getCurrentUser().accessToken)
}
