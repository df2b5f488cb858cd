package com.selvoro.cartolafc.auth.globoauth.obderix

import com.selvoro.cartolafc.auth.globoauth.User

/**
 * The result of the sign-in SDK's sign-up screen.
 */
interface ObdeRixSignUpCallback {
    fun onFailure(e: Exception)

    fun onCancel()

    fun onCompleted(user: User)
}
