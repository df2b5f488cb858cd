/*
 * Logs out in the authentication provider first, then clears locally stored user data.
 */
package com.selvoro.cartolafc.auth.globoauth.logout

import com.selvoro.cartolafc.auth.globoauth.obderix.AuthenticationProvider
import com.selvoro.cartolafc.auth.globoauth.userstorage.UserStorage

class LogoutImpl(
    private val authenticationProvider: AuthenticationProvider,
    private val userStorage: UserStorage
) : Logout {

    override fun execute() {
        authenticationProvider.logout()
        // Runs only if the provider logout returns without throwing.
        userStorage.clean()
    }
}
