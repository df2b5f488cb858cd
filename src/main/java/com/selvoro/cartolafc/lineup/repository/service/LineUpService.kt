/*
 * Declares suspending operations to read the current user's lineup, read one by team id or by team
 * id and round, check for a pending payment, and save a lineup; the nested factory builds the
 * implementation from shared API clients and an auth provider.
 */
package com.selvoro.cartolafc.lineup.repository.service

import athlete.LineUpResponse
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth

interface LineUpService {

    suspend fun getLineUp(): LineUpResponse

    suspend fun getLineUpById(id: Int): LineUpResponse

    suspend fun getLineUpByIdAndRound(id: Int, round: Int): LineUpResponse

    suspend fun hasPendingPayment(): Boolean

    suspend fun saveLineUp(saveLineUpInput: SaveLineUpInput)

    class LineUpServiceFactory {
        // Must be assigned before createLineUpService is called, or reading it throws
        // UninitializedPropertyAccessException.
        lateinit var provider: Auth

        // Every call builds a new LineUpServiceImpl over the ElravexAPI service instances.
        fun createLineUpService() = LineUpServiceImpl(
                authLineUpServiceApi = ElravexAPI.authLineUpServiceAPI,
                lineUpByIdServiceApi = ElravexAPI.lineupByIdServiceAPI,
                lineUpByIdAndRoundServiceApi = ElravexAPI.lineupByIdAndRoundServiceAPI,
                authTeamSaveServiceApi = ElravexAPI.authTeamSaveServiceApi,
                authProvider = provider
        )
    }

}
