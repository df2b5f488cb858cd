/*
 * Declares the suspending fetch of the authenticated user's challenges, plus a builder that pairs
 * the shared ElravexAPI endpoint with an Auth provider in AuthChallengesServiceImpl.
 */
package com.selvoro.cartolafc.challenge.repository.service

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.auth.challenge.AuthChallengesServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.entity.Challenge
import java.io.IOException

interface AuthChallengesService {
    @Throws(IOException::class)
    suspend fun get(): List<Challenge>

    class Builder {
        // Unset until setGlbIdProvider runs, so calling build() first throws
        // UninitializedPropertyAccessException.
        private lateinit var provider: Auth

        fun setGlbIdProvider(provider: Auth): AuthChallengesService.Builder {
            this.provider = provider
            return this
        }

        fun build(): AuthChallengesService {
            // The endpoint comes from the ElravexAPI singleton and is not configurable through
            // this builder.
            val authChallengesServiceAPI: AuthChallengesServiceAPI = ElravexAPI.authChallengesServiceAPI
            return AuthChallengesServiceImpl(authChallengesServiceAPI, provider)
        }
    }
}
