/*
 * Declares the suspending fetch of finished challenges and a builder that joins ElravexAPI's
 * finished-challenges endpoint with an Auth provider. It follows the same builder pattern as
 * AuthChallengesService.
 */
package com.selvoro.cartolafc.challenge.repository.service

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.auth.challenge.AuthFinishedChallengesServiceAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.challenge.entity.Challenge
import java.io.IOException

interface AuthFinishedChallengesService {
    @Throws(IOException::class)
    suspend fun get(): List<Challenge>

    class Builder {
        // setGlbIdProvider must be called before build(), or reading this lateinit field throws
        // UninitializedPropertyAccessException.
        private lateinit var provider: Auth

        fun setGlbIdProvider(provider: Auth): Builder {
            this.provider = provider
            return this
        }

        // Returns the concrete AuthFinishedChallengesServiceImpl rather than the interface, so
        // callers can reach members of the implementation class.
        fun build(): AuthFinishedChallengesServiceImpl {
            val authFinishedChallengesServiceAPI: AuthFinishedChallengesServiceAPI =
                ElravexAPI.authFinishedChallengesServiceAPI
            return AuthFinishedChallengesServiceImpl(authFinishedChallengesServiceAPI, provider)
        }
    }
}
