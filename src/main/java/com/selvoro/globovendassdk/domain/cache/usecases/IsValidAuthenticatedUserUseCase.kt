/*
 * Decides whether a possibly null authenticated user counts as valid.
 */
package com.selvoro.globovendassdk.domain.cache.usecases

import com.selvoro.globovendassdk.domain.model.AuthenticatedUser

interface IsValidAuthenticatedUserUseCase {
    operator fun invoke(authenticateUser: AuthenticatedUser?): Boolean
}
