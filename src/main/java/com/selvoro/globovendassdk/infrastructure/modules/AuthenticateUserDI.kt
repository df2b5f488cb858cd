/*
 * Registers the two authentication use cases with Koin: one checks whether a cached authenticated
 * user is valid, and the other authenticates the user.
 */
package com.selvoro.globovendassdk.infrastructure.modules

import com.selvoro.globovendassdk.domain.cache.usecases.IsValidAuthenticatedUserUseCase
import com.selvoro.globovendassdk.domain.cache.usecases.impl.IsValidAuthenticatedUserUseCaseImpl
import com.selvoro.globovendassdk.domain.usecases.AuthenticateUserUseCase
import com.selvoro.globovendassdk.domain.usecases.impl.AuthenticatedUserUseCaseImpl
import org.koin.dsl.module

object AuthenticateUserDI {

    /**
     * Because override is true, a definition here replaces any earlier definition of the same type
     * instead of failing when the module loads.
     */
    val authenticateUserModule = module(override = true) {
        // As a factory, every injection builds a new instance that holds no state shared with
        // other injections.
        factory<IsValidAuthenticatedUserUseCase> {
            IsValidAuthenticatedUserUseCaseImpl()
        }
        // The older flow's, on the core cache.
        factory<AuthenticateUserUseCase> { AuthenticatedUserUseCaseImpl(get()) }
    }
}
