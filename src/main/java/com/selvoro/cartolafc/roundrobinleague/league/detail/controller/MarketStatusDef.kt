/*
 * Suspending helper that returns the market status repository's full status result.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.controller

internal suspend fun RoundRobinLeagueController.marketStatusDef() = marketStatusRepository.getFullStatus()
