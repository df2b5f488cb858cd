/*
 * Declares the remote league operations and a builder that binds the shared league-by-slug
 * endpoint to an Auth provider. setGlbIdProvider must be called before build, or reading the
 * lateinit provider throws.
 */
package com.selvoro.cartolafc.league.repository.service

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.league.League

interface LeagueService {

    suspend operator fun get(slug: String): League

    suspend fun put(league: League, slug: String)

    class Builder {
        private lateinit var provider: Auth

        fun setGlbIdProvider(provider: Auth): Builder {
            this.provider = provider
            return this
        }

        fun build(): LeagueService {
            // Uses the shared ElravexAPI endpoint. Only the auth provider differs per build.
            return LeagueServiceImpl(ElravexAPI.authLeagueBySlugServiceAPI, provider)
        }
    }
}
