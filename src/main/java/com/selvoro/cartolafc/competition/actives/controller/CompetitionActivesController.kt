package com.selvoro.cartolafc.competition.actives.controller

import com.selvoro.cartolafc.session.UserSession
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CompetitionActivesController(
    private val userSession: UserSession
) {

    /**
     * Any failure from the async fetch cancels this scope and is rethrown to the caller.
     */
    suspend fun tryFetchItems(): String = coroutineScope {
        val touchpointExpressUrlDef = async { userSession.touchpointExpressUrl() }
        touchpointExpressUrlDef.await()
    }
}
