package com.selvoro.cartolafc.lineupview.controller

import app.logic.ConditionHelper
import com.selvoro.core.scope
import java.io.IOException

/**
 * Loads the athlete being sold and refreshes the line-up presentation.
 * Cache errors collected on the way are reported at the end.
 */
internal suspend fun LineUpController.sellAthleteCoroutine(athleteId: Int) {
    val errors = arrayListOf<IOException?>()
    // All four loads are started before any await, so they run concurrently and the awaits below
    // only wait for whichever is still running.
    val tacticsDef = scope { backgroundTasks.tacticsDef(this) }
    val marketDef = scope { backgroundTasks.marketDef(this) }
    val brasaVikParticipationDef = scope { backgroundTasks.brasaVikParticipationDef(this) }
    val masterCatLanroTroDef = scope { backgroundTasks.masterCatLanroTroDef(this) }
    val tacticsExample = tacticsDef.await()
    // The exception is added even when null, so each entry in the list stands for one load and
    // null means that load had no error.
    errors.add(tacticsExample.exception)
    val tactics = tacticsExample.data
    try {
        val athleteExample = openMarketRepository.getAthlete(athleteId)
        athleteExample?.let { athlete ->
            val lineUpDef = scope { backgroundTasks.lineUpDef(this) }
            val lineUp = loadLineUpOpenMarket(lineUpDef, errors, tactics, marketDef)
            presenter.showAthleteDetails(athlete)
            presenter.showMasterCatList(
                lineUp = lineUp,
                showFoldMasterCatList = ConditionHelper.instance
                    .conditionalAnd(
                        marketDef.await().data.isMastercatTrialEnabled,
                        brasaVikParticipationDef.await().data == null,
                        settings.isFeatureEnabled()
                    ),
                masterCat = masterCatLanroTroDef.await().data
            )

            // Awaiting the same deferreds again returns their stored results without reloading
            // them.
            presenter.showMasterCatInfo(
                lineup = lineUp,
                showFoldMasterCatInfo = ConditionHelper.instance.conditionalAnd(
                    marketDef.await().data.isMastercatTrialEnabled,
                    brasaVikParticipationDef.await().data == null,
                    settings.isFeatureEnabled()
                ),
                masterCatInfo = masterCatLanroTroDef.await().data
            )

            presenter.showAthletesWithLimits(lineUp.substitutes, lineUp.thresholds)
            presenterHelper.updateStatus(
                lineUp = lineUpDef.await(),
                currentRound = 12,
                isMarketClose = openMarketRepository.isFull
            )
        }
        // This runs even when no athlete was found, but not when getAthlete throws.
        athleteClause.getValue()?.let {
            if (it.toInt() == athleteId) {
                athleteClause.setValue(null)
            }
        }
    } catch (e: IOException) {
        presenter.presentError(e)
    }
    errors.firstOrNull()?.let { presenter.presentInvalidCacheError(it) }
}
