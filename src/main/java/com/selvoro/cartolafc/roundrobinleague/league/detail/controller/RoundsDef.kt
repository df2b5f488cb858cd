/*
 * Suspending helper that returns every round the round repository's getAll yields.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller

internal suspend fun RoundRobinLeagueController.roundsDef() = roundRepository.getAll()
