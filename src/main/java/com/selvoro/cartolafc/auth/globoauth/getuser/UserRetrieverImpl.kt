package com.selvoro.cartolafc.auth.globoauth.getuser

import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.auth.globoauth.User
import com.selvoro.cartolafc.auth.globoauth.obderix.AuthenticationProvider
import com.selvoro.cartolafc.auth.globoauth.userstorage.UserStorage

/**
 * The user saved by the last sign-in; the session asks the provider when nothing is saved.
 */
class UserRetrieverImpl(
    private val userStorage: UserStorage,
    private val authenticationProvider: AuthenticationProvider
) : UserRetriever {

    override fun retrieve(): User = userStorage.getLoggedUser() ?: throw NotLoggedException()

    override suspend fun retrieveSession(): User =
        userStorage.getLoggedUser()
            ?: authenticationProvider.getLoggedUser()?.also { userStorage.saveUser(it) }
            ?: throw NotLoggedException()
}
