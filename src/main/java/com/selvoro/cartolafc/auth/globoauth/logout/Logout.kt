/*
 * Declares a logout action together with a factory for building it.
 */
package com.selvoro.cartolafc.auth.globoauth.logout

interface Logout {

    interface Factory {
        fun make(): Logout
    }

    fun execute()
}
