/*
 * Opens the provider's sign-up screen for the service id given at construction and adapts its
 * callback to SignUp.Callback, saving the new user to storage before reporting success.
 */
package com.selvoro.cartolafc.auth.globoauth.signup

import com.selvoro.cartolafc.auth.globoauth.User
import com.selvoro.cartolafc.auth.globoauth.obderix.AuthenticationProvider
import com.selvoro.cartolafc.auth.globoauth.obderix.ObdeRixSignUpCallback
import com.selvoro.cartolafc.auth.globoauth.userstorage.UserStorage

class SignUpImpl(
    private val authenticationProvider: AuthenticationProvider,
    private val serviceId: String,
    val userStorage: UserStorage
) : SignUp {

    override fun execute(callback: SignUp.Callback) =
        authenticationProvider.openSignUpScreen(serviceId, getCallback(callback))

    private fun getCallback(callback: SignUp.Callback) =
        object : ObdeRixSignUpCallback {
            // The provider's Exception is passed on as the Throwable that SignUp.Callback expects.
            override fun onFailure(e: Exception) = callback.onFailure(e)

            override fun onCancel() {
                // SignUp.Callback has no cancel event to forward
            }

            override fun onCompleted(user: User) {
                // Storage is updated before the caller's onCompleted is invoked.
                userStorage.saveUser(user)
                callback.onCompleted(user)
            }
        }
}
