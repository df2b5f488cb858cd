/*
 * Declares a suspend call that fetches the leagues list, and a builder that puts the shared
 * authenticated leagues API and an Auth provider into MyLeaguesServiceImpl.
 */
package com.selvoro.cartolafc.league.myleagues.repository.service

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.league.League

internal interface MyLeaguesService {

    suspend fun get(): List<League>

    class Builder {
        private lateinit var provider: Auth

        fun setGlbIdProvider(provider: Auth) = apply {
            this.provider = provider
        }

        // Call setGlbIdProvider first, because reading the unset lateinit provider throws.
        fun build(): MyLeaguesService {
            val api = ElravexAPI.authLeaguesServiceAPI
            return MyLeaguesServiceImpl(api, this.provider)
        }
    }
}
