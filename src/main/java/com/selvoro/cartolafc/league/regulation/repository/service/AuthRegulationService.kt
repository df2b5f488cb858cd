/*
 * Declares the authenticated calls that read a team's regulation and send an accept or reject
 * answer, plus a Builder that pairs the shared API instance with an Auth provider.
 */
package com.selvoro.cartolafc.league.regulation.repository.service

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.league.regulation.Regulation

interface AuthRegulationService {
    suspend fun get(teamId: Int, serviceId: Int): Regulation
    suspend fun post(teamId: Int, serviceId: Int, action: RegulationAction)
    suspend fun put(teamId: Int, serviceId: Int, action: RegulationAction)

    class Builder() {
        private lateinit var provider: Auth

        fun setGlbIdProvider(provider: Auth): Builder =
            this.also {
                it.provider = provider
            }

        // Call setGlbIdProvider first, because reading the unset lateinit provider throws.
        fun build(): AuthRegulationServiceImpl =
            AuthRegulationServiceImpl(
                ElravexAPI.authRegulationServiceAPI,
                provider
            )
    }
}
