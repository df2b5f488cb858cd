/*
 * Declares a login operation that reports back asynchronously through a three-outcome callback,
 * with a factory to build it.
 */
package com.selvoro.cartolafc.auth.globoauth.login

import com.selvoro.cartolafc.auth.globoauth.User

interface Login {

    interface Factory {
        fun make():Login
    }

    fun execute(callback: Callback)
    fun execute(serviceId: String, callback: Callback)


    interface Callback {
        fun onCompleted(user: User)
        fun onFailure(e: Throwable)
        fun onCancel()
    }
}
