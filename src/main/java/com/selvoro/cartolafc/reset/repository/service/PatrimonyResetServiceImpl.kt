/*
 * Reads and triggers a patrimony reset through the authenticated API. Each call first builds a
 * header token from the current user's access token, so a signed-in user is needed.
 */
package com.selvoro.cartolafc.reset.repository.service

import com.selvoro.cartolafc.api.auth.reset.AuthPatrimonyResetServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.api.retrofit.suspendNullable
import com.selvoro.cartolafc.auth.Auth
import lineup.dto.PatrimonyReset
import lineup.dto.Reset

class PatrimonyResetServiceImpl(private val api: AuthPatrimonyResetServiceAPI, private val authService: Auth) : ResetService {

    override suspend fun getResetStatus(): PatrimonyReset {
        val response = api.get(getToken()).suspend()

        // Missing fields get defaults: a null reset list becomes empty, a null round becomes 0, a
        // null date becomes an empty string and a null allowed flag becomes false.
        return PatrimonyReset(response.resets?.map { Reset(it.round ?: 0, it.date ?: "") }
                ?: listOf(), response.allowed ?: false)
    }

    override suspend fun reset() {
        api.post(getToken()).suspendNullable()
    }

    private suspend fun getToken(): String =
            ElravexHeader.buildToken(authService.getCurrentUser().accessToken)

}
