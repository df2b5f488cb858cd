/*
 * Declares a sign-up operation with an asynchronous success-or-failure callback and a factory to
 * build it.
 */
package com.selvoro.cartolafc.auth.globoauth.signup

import com.selvoro.cartolafc.auth.globoauth.User

interface SignUp {

    interface Factory {
        fun make(): SignUp
    }

    fun execute(callback: Callback)

    interface Callback {
        fun onCompleted(user: User)
        fun onFailure(e: Throwable)
    }
}
