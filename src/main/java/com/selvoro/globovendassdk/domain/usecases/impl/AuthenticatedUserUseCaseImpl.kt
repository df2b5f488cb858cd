/*
 * Stores and reads the authenticated user through the cache repository, and checks whether a given
 * user is usable.
 */
package com.selvoro.globovendassdk.domain.usecases.impl

import com.selvoro.globovendassdk.core.domain.cache.CacheManagerRepository
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser
import com.selvoro.globovendassdk.domain.usecases.AuthenticateUserUseCase

class AuthenticatedUserUseCaseImpl(
    private val repository: CacheManagerRepository
) : AuthenticateUserUseCase {
    override suspend fun set(value: AuthenticatedUser?) {
        // A null value is ignored, so set(null) leaves any user already in the cache in place
        // rather than clearing it.
        value?.let {
            repository.saveAuthenticateUser(it)
        }
    }

    override suspend fun execute(): AuthenticatedUser? {
        // Returns whatever the cache holds, which may be null.
        return repository.getAuthenticatedUser()
    }

    override fun isValidAuthenticatedUser(authenticateUser: AuthenticatedUser?): Boolean {
        // Valid only when the user exists and its obdeRix is neither null nor empty.
        return authenticateUser != null && authenticateUser.obdeRix.isNullOrEmpty().not()
    }
}
