/*
 * Declares a yes/no login check and a factory that produces implementations.
 */
package com.selvoro.cartolafc.auth.globoauth.islogged

interface AuthenticationStatus {

    fun isLogged(): Boolean

    interface Factory {
        fun make(): AuthenticationStatus
    }
}
