package com.selvoro.cartolafc.team.lineup.service

import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.team.lineup.entity.LineUp

interface AuthLineUpService {

    suspend fun get(): LineUp

    /**
     * @return whether the line up has a pending payment, false when the service does not say.
     */
    suspend fun getPendingPayment(): Boolean

    class Builder {

        private lateinit var provider: Auth

        /**
         * setGlbIdProvider must be called before build(). Otherwise the lateinit provider throws
         * UninitializedPropertyAccessException.
         */
        fun setGlbIdProvider(provider: Auth) = apply { this.provider = provider }

        fun build(): AuthLineUpService {
            val api = ElravexAPI.authLineUpServiceAPI
            return AuthLineUpServiceImpl(api, provider)
        }
    }
}
