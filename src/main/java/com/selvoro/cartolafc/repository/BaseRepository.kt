/*
 * Gives repositories a coroutine scope created by AuthCoroutineScope on Dispatchers.IO, and a
 * helper that runs work in it.
 */
package com.selvoro.cartolafc.repository

import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

abstract class BaseRepository : CoroutineScope {

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    private val scope = AuthCoroutineScope.createScope(Dispatchers.IO)

    /**
     * Awaiting right after async makes the caller suspend until block finishes and rethrows any
     * exception block raises.
     */
    protected suspend fun <T> execute(block: suspend () -> T): T {
        return scope.async {
            block()
        }.await()
    }
}
