/*
 * Extends SingleUseCase for AuthenticatedUser with a non-suspending validity check that accepts
 * null input.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.AuthenticatedUser

interface AuthenticateUserUseCase : SingleUseCase<AuthenticatedUser> {
    fun isValidAuthenticatedUser(authenticateUser: AuthenticatedUser?): Boolean
}
