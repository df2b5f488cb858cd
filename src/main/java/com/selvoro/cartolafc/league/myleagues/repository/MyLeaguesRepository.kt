package com.selvoro.cartolafc.league.myleagues.repository

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CachedData
import com.selvoro.cartolafc.league.League

/**
 * The cached list is exposed as CachedData; invalidate() discards the cached list for this
 * repository.
 */
interface MyLeaguesRepository {

    suspend fun invalidate()
    suspend fun get(): CachedData<List<League>>

    class Builder {
        // Must be set before build(); otherwise build() throws
        // UninitializedPropertyAccessException.
        private lateinit var provider: Auth

        fun setProvider(provider: Auth) = apply {
            this.provider = provider
        }

        // The league repository keeps the same list under getLeagues and clears it with accept.
        fun build(): MyLeaguesRepository =
            LeagueRepository.LeagueRepositoryFactory().apply {
                provider = this@Builder.provider
            }.create()
    }
}
