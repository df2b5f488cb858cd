/*
 * Fetches sponsors by delegating straight to the controller's sponsors repository; the scope
 * argument is ignored.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller

import kotlinx.coroutines.CoroutineScope

internal class FetchItemsSponsorsDef(
    private val controller: RoundRobinLeagueController
) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope) =
        controller.sponsorsRepository.getSponsors()
}
