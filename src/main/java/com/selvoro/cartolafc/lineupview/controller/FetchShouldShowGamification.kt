/*
 * Decides whether to show gamification from the pro status of the awaited lineup's team.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarketOutput
import kotlinx.coroutines.Deferred

suspend fun LineUpController.fetchShouldShowGamification(lineUpDef: Deferred<LineUpOpenMarketOutput>): Boolean {
    val team = lineUpDef.await().team
    // When team is null, null is passed to map instead of a default.
    return feedbackRepository.map(team?.isPro)
}
