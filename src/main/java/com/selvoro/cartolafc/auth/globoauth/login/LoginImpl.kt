/*
 * Opens the provider's login screen and adapts its callback to Login.Callback, saving the user to
 * storage before reporting success. The two execute overloads differ only in which service id they
 * send.
 */
package com.selvoro.cartolafc.auth.globoauth.login

import com.selvoro.cartolafc.auth.globoauth.User
import com.selvoro.cartolafc.auth.globoauth.obderix.AuthenticationProvider
import com.selvoro.cartolafc.auth.globoauth.obderix.ObdeRixLoginCallback
import com.selvoro.cartolafc.auth.globoauth.userstorage.UserStorage

class LoginImpl(
    private val authenticationProvider: AuthenticationProvider,
    private val serviceId: String,
    private val userStorage: UserStorage
) : Login {

    override fun execute(callback: Login.Callback) {
        authenticationProvider.openLoginScreenFor(serviceId, getCallback(callback))
    }

    /**
     * Uses the argument rather than the serviceId given at construction.
     */
    override fun execute(serviceId: String, callback: Login.Callback) {
        authenticationProvider.openLoginScreenFor(serviceId, getCallback(callback))
    }

    private fun getCallback(callback: Login.Callback) = object : ObdeRixLoginCallback {
        override fun onFailure(e: Exception) = callback.onFailure(e)

        override fun onCancel() = callback.onCancel()

        override fun onCompleted(user: User) {
            // Storage is updated before the caller's onCompleted is invoked.
            userStorage.saveUser(user)
            callback.onCompleted(user)
        }

    }
}
