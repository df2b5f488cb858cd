/*
 * Leaves a league on IO threads, then updates cached league data, with a visibility indicator
 * shown throughout; returns whether all three steps finished.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

internal class LeaveLeague(
    private val controller: RoundRobinLeagueController,
    private val leagueSlug: String
) {

    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): Boolean {
        try {
            // The finally block hides this again on every exit path.
            controller.visibilityController.show()
            withContext(Dispatchers.IO) { controller.participateRepository.leave(leagueSlug) }
            // Each withContext suspends until done, so these cache updates run only after leave
            // returns without throwing.
            withContext(Dispatchers.IO) { controller.myRoundRobinLeaguesRepository.reject() }
            withContext(Dispatchers.IO) { controller.myRoundRobinLeaguesRepository.invalidateLeagueDetail(leagueSlug) }
            return true
        } catch (e: IOException) {
            controller.errorPresenter.presentError(e)
            return false
        } finally {
            controller.visibilityController.hide()
        }
    }
}
