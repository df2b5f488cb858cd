/*
 * Suspending helper that returns the result of the repository's getMyLeagues call.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller

internal suspend fun RoundRobinLeagueController.myLeaguesDef() = myRoundRobinLeaguesRepository.getMyLeagues()
