/*
 * Declares a suspend call that joins a league named by its slug and returns the API's default
 * response. The builder puts the authenticated by-slug league API and an Auth provider into
 * LeagueParticipateServiceImpl.
 */
package com.selvoro.cartolafc.league.participate.repository.service

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.api.DefaultResponseModel
import com.selvoro.cartolafc.auth.Auth

internal interface LeagueParticipateService {

    suspend fun participate(slug: String): DefaultResponseModel

    class Builder {
        private lateinit var provider: Auth

        fun setGlbIdProvider(provider: Auth) = apply {
            this.provider = provider
        }

        /**
         * Call setGlbIdProvider before build, because reading the unset lateinit provider throws.
         */
        fun build(): LeagueParticipateService {
            val api = ElravexAPI.authLeagueBySlugServiceAPI
            return LeagueParticipateServiceImpl(api, this.provider)
        }
    }
}
