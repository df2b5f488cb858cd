package com.selvoro.obderix.connect.externaluseragentauth.authenticate.openidconnect

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The callbacks waiting for a browser sign-in's result: the sign-in activity dispatches each result to every
 * callback registered at that moment.
 */
object AuthenticateCallbackRegistry {
    val callbacks = Callbacks()

    class Callbacks {
        private val registered = CopyOnWriteArrayList<(AuthenticateResult) -> Unit>()

        fun register(callback: (AuthenticateResult) -> Unit) {
            registered.add(callback)
        }

        fun unregister(callback: (AuthenticateResult) -> Unit) {
            registered.remove(callback)
        }

        fun dispatch(result: AuthenticateResult) = registered.forEach { it(result) }
    }
}
