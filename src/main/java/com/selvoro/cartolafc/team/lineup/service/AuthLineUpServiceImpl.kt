/*
 * Fetches the authenticated line up and either maps the whole response to a LineUp entity or reads
 * only its pending-payment flag. Each public call sends its own request, and the identifier passed
 * to the API is read from auth at request time.
 */
package com.selvoro.cartolafc.team.lineup.service

import com.selvoro.cartolafc.api.auth.team.lineup.AuthLineUpServiceAPI
import com.selvoro.cartolafc.api.auth.team.lineup.GetAuthLineUpResponse
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.retrofit.suspend
import com.selvoro.cartolafc.team.lineup.entity.LineUp
import com.selvoro.cartolafc.team.lineup.service.mapper.LineUpMapper

internal class AuthLineUpServiceImpl(
        private val serviceApi: AuthLineUpServiceAPI,
        private val auth: Auth
) : AuthLineUpService {

    override suspend fun get(): LineUp {
        val response = getFromService()
        return mapToEntity(response)
    }

    override suspend fun getPendingPayment(): Boolean {
        return getFromService().pendingPayment ?: false
    }

    private suspend fun getFromService(): GetAuthLineUpResponse =
        serviceApi.get(glbId).suspend()

    private fun mapToEntity(response: GetAuthLineUpResponse) =
        LineUpMapper.from(response)

    /**
     * A getter, so auth is consulted on every request and a later login is picked up; a
     * NotLoggedException is swallowed and an empty string is sent, so the request still goes out.
     */
    private val glbId
        get() = try {
            auth.glbId
        } catch (e: NotLoggedException) {
            ""
        }
}
