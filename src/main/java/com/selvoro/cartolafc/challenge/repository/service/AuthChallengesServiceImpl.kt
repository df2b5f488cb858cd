/*
 * Fetches the user's challenges from the authenticated API. Each fetch builds a header token from
 * the current user's access token, awaits the call and maps every response item to a Challenge.
 */
package com.selvoro.cartolafc.challenge.repository.service

import challenge.ChallengeMapper
import com.selvoro.cartolafc.api.auth.challenge.AuthChallengesServiceAPI
import com.selvoro.cartolafc.api.retrofit.ElravexHeader
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.entity.Challenge
import java.io.IOException

class AuthChallengesServiceImpl(api: AuthChallengesServiceAPI, provider: Auth) : ChallengeService, AuthChallengesService {
    val api: AuthChallengesServiceAPI = api
    val provider: Auth = provider

    @Throws(IOException::class)
    suspend override fun fetchChallenges(): List<Challenge> {
        // The token is rebuilt on every fetch, so a changed login applies to the next request.
        return api.get(getToken()).suspend().map { ChallengeMapper.toChallenge(it) }
    }

    @Throws(IOException::class)
    override suspend fun get(): List<Challenge> = fetchChallenges()

    suspend fun getToken(): String {
        return ElravexHeader.buildToken(provider.getCurrentUser().accessToken)
    }
}
