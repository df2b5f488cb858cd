/*
 * Implements the lineup service over four remote API clients and an auth provider. The own-lineup,
 * pending-payment and save calls first build a token from the current user's access token, then
 * call the API and await it through the suspend extension. getLineUp and hasPendingPayment share
 * the same fetch, getFromService. Lineup responses go through LineupMapper, and a missing-sponsor
 * error becomes NeedToSelectSponsorException carrying the team.
 */
package com.selvoro.cartolafc.lineup.repository.service

import athlete.LineUpResponse
import com.selvoro.cartolafc.api.auth.team.info.model.GetTeamErrorBodyModel
import com.selvoro.cartolafc.api.auth.team.lineup.AuthLineUpServiceAPI
import com.selvoro.cartolafc.api.auth.team.save.AuthTeamSavePostModel
import com.selvoro.cartolafc.api.auth.team.save.AuthTeamSaveServiceApi
import com.selvoro.cartolafc.api.exception.ElravexException
import com.selvoro.cartolafc.api.gson.GsonInstance
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.`suspend`
import com.selvoro.cartolafc.api.team.id.LineUpByIdServiceAPI
import com.selvoro.cartolafc.api.team.id.round.LineUpByIdAndRoundServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.team.team.repository.service.NeedToSelectSponsorException
import lineup2.LineupMapper
import com.selvoro.cartolafc.team.team.repository.service.mapper.TeamMapper

class LineUpServiceImpl(
    private val authLineUpServiceApi: AuthLineUpServiceAPI,
    private val lineUpByIdServiceApi: LineUpByIdServiceAPI,
    private val lineUpByIdAndRoundServiceApi: LineUpByIdAndRoundServiceAPI,
    private val authTeamSaveServiceApi: AuthTeamSaveServiceApi,
    private val authProvider: Auth
) : LineUpService {

    override suspend fun getLineUp(): LineUpResponse {
        return try {
            val response = getFromService()
            LineupMapper.map(response, false)
        } catch (notSelectSponsor: ElravexException.TeamWithoutSponsorException) {
            val team = TeamMapper.from(
                    GsonInstance.instance
                            .fromJson(notSelectSponsor.errorBodyJson, GetTeamErrorBodyModel::class.java)
                            .team
            )
            throw NeedToSelectSponsorException(team, notSelectSponsor.code)
        }
    }

    override suspend fun getLineUpById(id: Int): LineUpResponse {
        return LineupMapper.map(
                lineUpByIdServiceApi
                        .get(id)
                        .suspend(),
                false
        )
    }

    /**
     * Only this method passes true to LineupMapper.map; the other two lineup reads pass false.
     */
    override suspend fun getLineUpByIdAndRound(id: Int, round: Int): LineUpResponse {
        return LineupMapper.map(
                lineUpByIdAndRoundServiceApi
                        .get(id, round)
                        .suspend(),
                true
        )
    }

    override suspend fun hasPendingPayment(): Boolean {
        // Fetches the whole authenticated lineup just to read this flag; a null flag counts as
        // false.
        return getFromService().pendingPayment ?: false
    }

    override suspend fun saveLineUp(saveLineUpInput: SaveLineUpInput) {
        authTeamSaveServiceApi
                .post(
                        getToken(),
                        AuthTeamSavePostModel(
                                saveLineUpInput.athleteIds,
                                saveLineUpInput.substituteIds,
                                saveLineUpInput.tacticId,
                                saveLineUpInput.captainId
                        )
                )
                .suspend()
    }

    suspend fun getFromService() = authLineUpServiceApi
            .get(getToken())
            .suspend()

    /**
     * Builds a new token on every call, so each request uses the current user's access token at
     * that moment.
     */
    suspend fun getToken() = ElravexHeader.buildToken(authProvider.getCurrentUser().accessToken)

}
