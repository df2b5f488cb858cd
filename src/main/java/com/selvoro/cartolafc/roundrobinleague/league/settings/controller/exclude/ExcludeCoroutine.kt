package com.selvoro.cartolafc.roundrobinleague.league.settings.controller.exclude

import java.io.IOException

/**
 * Deletes the round robin league identified by [slug] while the loading is shown.
 *
 * Returns `true` when the league was deleted. When the request fails with an [IOException], the error is presented
 * and `false` is returned. The loading is hidden in every case.
 */
internal class ExcludeCoroutine(
    private val controller: RoundRobinLeagueExcludeController,
    private val slug: String,
) {

    /**
     * Only IOException is handled here; any other exception from show or deleteLeague reaches the
     * caller, while finally still hides the loading.
     */
    suspend fun run(): Boolean {
        return try {
            controller.tracker.show()
            controller.myLeaguesRepository.deleteLeague(slug = slug)
            true
        } catch (e: IOException) {
            controller.resourceProvider.presentError(e)
            false
        } finally {
            controller.tracker.hide()
        }
    }
}
