/*
 * Closes the ended round-robin dialog by passing any given slug to the controller's string
 * handler, then resetting the dialog state.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller

import kotlinx.coroutines.CoroutineScope

internal class HideEndedRoundRobinDialog(
    private val controller: RoundRobinLeagueController,
    private val slug: String?
) {

    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) {
        // A null slug skips the handler, but the state is still cleared.
        slug?.let {
            controller.stringHandler.handle(slug)
        }
        // Clears the ended round-robin dialog state
        controller.endedRoundRobin.update(null, null, null, null)
    }
}
