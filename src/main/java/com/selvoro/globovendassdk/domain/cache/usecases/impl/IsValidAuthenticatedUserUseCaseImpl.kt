package com.selvoro.globovendassdk.domain.cache.usecases.impl

import com.selvoro.globovendassdk.domain.cache.usecases.IsValidAuthenticatedUserUseCase
import com.selvoro.globovendassdk.domain.model.AuthenticatedUser

class IsValidAuthenticatedUserUseCaseImpl : IsValidAuthenticatedUserUseCase {

    override operator fun invoke(authenticateUser: AuthenticatedUser?): Boolean {
        // A obdeRix that is null or empty is invalid. Whitespace still passes, and other fields
        // are not checked.
        return authenticateUser != null && authenticateUser.obdeRix.isNullOrEmpty().not()
    }
}
