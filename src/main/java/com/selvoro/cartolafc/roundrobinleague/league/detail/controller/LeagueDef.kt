/*
 * Suspending helper that fetches league detail by slug from the round-robin leagues repository.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller

internal suspend fun RoundRobinLeagueController.leagueDef(leagueSlug: String) =
    myRoundRobinLeaguesRepository.getLeagueDetail(leagueSlug)
