/*
 * Sells an athlete through the open-market repository and redraws the line-up screen. Tactics,
 * market, participation and master-cat loads start concurrently before the sale, so they overlap
 * with it. Their results are awaited only where the presentation needs them. Cache exceptions are
 * kept in one shared list and reported last, so they never stop the screen from updating.
 */
package com.selvoro.cartolafc.lineupview.controller

import app.logic.ConditionHelper
import com.selvoro.core.asyncInScope
import java.io.IOException

/**
 * Loads the athlete being sold and refreshes the line-up presentation.
 * Cache errors collected on the way are reported at the end.
 */
internal suspend fun LineUpController.sellAthleteCoroutine(athleteId: Int) {
    // Entries are nullable because each load's exception is added as is, whether or not it failed.
    val errors = arrayListOf<IOException?>()
    val tacticsDef = asyncInScope { tacticsDef() }
    val marketDef = asyncInScope { marketDef() }
    val brasaVikParticipationDef = asyncInScope { brasaVikParticipationDef() }
    val masterCatLanroTroDef = asyncInScope { masterCatLanroTroDef() }
    val tacticsExample = tacticsDef.await()
    errors.add(tacticsExample.exception)
    val tactics = tacticsExample.data
    try {
        // An IOException here skips every presenter call below except presentError.
        val athleteExample = openMarketRepository.sellAthlete(athleteId)
        athleteExample?.let { athlete ->
            val lineUpDef = asyncInScope { lineUpDef() }
            // Gets the shared errors list together with the still-pending market load.
            val lineUp = getLineUpOpenMarket(lineUpDef, errors, tactics, marketDef)
            presenter.showAthleteDetails(athlete)
            presenter.showMasterCatList(
                lineUp,
                ConditionHelper
                    .conditionalAnd(
                        marketDef.await().data.isMastercatTrialEnabled,
                        brasaVikParticipationDef.await().data == null,
                        settings.isMastercatEnabled
                    ),
                masterCatLanroTroDef.await().data
            )

            presenter.showMasterCatInfo(
                lineUp,
                ConditionHelper.conditionalAnd(
                    marketDef.await().data.isMastercatTrialEnabled,
                    brasaVikParticipationDef.await().data == null,
                    settings.isMastercatEnabled
                ),
                masterCatLanroTroDef.await().data
            )

            presenter.showAthletesWithLimits(lineUp.substitutes, lineUp.thresholds)
            presenterHelper.updateStatus(
                lineUpDef.await(),
                12,
                marketDef.await().data.currentRound,
                openMarketRepository.isFull()
            )
        }
        // This runs even when no athlete was found, but not when sellAthlete throws.
        athleteClause.getValue()?.let {
            // For example, a stored value that converts to 7 is cleared only when athleteId is 7.
            if (it.toInt() == athleteId) {
                athleteClause.setValue(null)
            }
        }
    } catch (e: IOException) {
        presenter.presentError(e)
    }
    // Only the first non-null collected exception is shown, even when several loads failed.
    errors.filterNotNull().firstOrNull()?.let { presenter.presentInvalidCacheError(it) }
}
