/*
 * Builds a ProUserVerifier over a TeamRepository made for the given Auth provider.
 */
package com.selvoro.cartolafc.team.team.pro

import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.team.team.repository.TeamRepository

/**
 * ProUserRepository.Factory's verifier, for a given account.
 */
class ProUserVerifierFactory {
    class Builder {
        /**
         * Must be assigned before build(); reading it while unset throws.
         */
        lateinit var provider: Auth

        fun build(): ProUserVerifier = ProUserVerifier(TeamRepository.Builder().setProvider(provider).build())
    }
}
