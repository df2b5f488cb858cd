/*
 * Declares a suspending, nullable pro-status check, and a factory that builds an auth provider,
 * passes it into a TeamRepository and wraps that in ProUserVerifier.
 */
package com.selvoro.cartolafc.team.team.pro

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.team.team.repository.TeamRepository

interface ProUserRepository {

    suspend fun isPro(): Boolean?

    companion object Factory {
        fun make(): ProUserRepository {
            val provider = Auth.Factory.make()
            val teamRepository = TeamRepository.Builder().setProvider(provider).build()
            return ProUserVerifier(teamRepository)
        }
    }
}
