/*
 * Builds the league option list from the finished knockouts that the given service fetches.
 */
package com.selvoro.cartolafc.league.finished.repository

import com.selvoro.cartolafc.league.League

internal suspend fun createOptions(service: FinishedKnockoutService): List<League> =
    service.fetchFinishedKnockouts()
