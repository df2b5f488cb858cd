/*
 * Fetches finished challenges from the authenticated API. Each fetch builds a header token from
 * the current user's access token, awaits the call and maps every response item through
 * ChallengeMapper.
 */
package com.selvoro.cartolafc.challenge.repository.service

import challenge.ChallengeMapper
import com.selvoro.cartolafc.api.auth.challenge.AuthFinishedChallengesServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.entity.Challenge
import java.io.IOException

class AuthFinishedChallengesServiceImpl(api: AuthFinishedChallengesServiceAPI, provider: Auth) : ChallengeApi, AuthFinishedChallengesService {
    val api: AuthFinishedChallengesServiceAPI = api
    val provider: Auth = provider

    @Throws(IOException::class)
    suspend override fun fetchChallenges(): List<Challenge> {
        // The token is rebuilt on every call, and an empty response maps to an empty list.
        return api.get(getToken()).suspend().map { ChallengeMapper.toChallenge(it) }
    }

    @Throws(IOException::class)
    override suspend fun get(): List<Challenge> = fetchChallenges()

    suspend fun getToken(): String {
        // Reads the current user at call time rather than caching the token in a field.
        return ElravexHeader.buildToken(provider.getCurrentUser().accessToken)
    }
}
