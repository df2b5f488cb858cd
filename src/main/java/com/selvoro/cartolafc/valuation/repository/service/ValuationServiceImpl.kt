/*
 * Fetches valuations for the signed-in user. Each call builds a header token from the current
 * user's access token, calls the valuation API and turns the response into a map keyed by Int.
 */
package com.selvoro.cartolafc.valuation.repository.service

import com.selvoro.cartolafc.api.auth.athlete.valuation.AuthAthleteValuationServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspendNullable
import com.selvoro.cartolafc.auth.Auth

class ValuationServiceImpl(
    private val valuationApi: AuthAthleteValuationServiceAPI,
    private val authProvider: Auth
) : ValuationService {

    /**
     * Returns null if the response or its valuations are null. Otherwise each key is converted
     * with toInt, and toMap keeps the last entry when two keys convert to the same Int.
     */
    override suspend fun fetchClubValuations(): Map<Int, Double?>? =
            valuationApi.get(getToken()).suspendNullable()?.valuations
                    ?.map { it.key.toInt() to it.value.valuation }?.toMap()

    /**
     * The token is rebuilt on every call, so it always uses whichever user is current.
     */
    suspend fun getToken(): String =
            ElravexHeader.buildToken(authProvider.getCurrentUser().accessToken)

}
