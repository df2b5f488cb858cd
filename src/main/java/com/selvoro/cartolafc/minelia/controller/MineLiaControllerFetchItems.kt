/*
 * Loads everything shown for one round and hands it to the controller's presenters. The fetch
 * tasks are started first, and some receive another task's deferred instead of its result:
 * highlight, lineup-by-round and substitutions get the lineup deferred, and ranking gets the
 * lineup-by-round deferred. The deferreds are then awaited, the presenters are filled, and at most
 * one stale-cache error is shown.
 */
package com.selvoro.cartolafc.minelia.controller

import com.selvoro.core.launchInScope
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.fetchItems(controller: MineLiaController, round: Int) {
    controller.loadingView.show()
    try {
        controller.errorView.hideError()

        val clubsDef = launchInScope(controller, clubsTask(controller))
        val lineupDef = launchInScope(controller, lineupTask(controller))
        // Passing the deferred rather than an awaited value lets this task be started now, before
        // the lineup has arrived.
        val highlightDef = launchInScope(controller, highlightTask(controller, lineupDef, round))
        val lineupByRoundDef = launchInScope(controller, lineupByIdAndRoundTask(controller, lineupDef, round))
        val rankingDef = launchInScope(controller, rankingTask(controller, lineupByRoundDef))
        val substitutionsDef = launchInScope(controller, substitutionsTask(controller, lineupDef, round))
        val positionsDef = launchInScope(controller, positionsTask(controller))
        val stickyAdDef = launchInScope(controller, stickyAdTask(controller))
        val listAdDef = launchInScope(controller, listAdTask(controller))

        // Most results come back as a value-and-error pair; ranking comes back as a single
        // nullable result instead.
        val (lineUpByRound, lineUpByRoundError) = lineupByRoundDef.await()
        val (lineUp, lineUpError) = lineupDef.await()
        val rankingResult = rankingDef.await()
        val (clubs, clubsError) = clubsDef.await()
        val (highlight, highlightError) = highlightDef.await()
        val (substitutions, substitutionsError) = substitutionsDef.await()
        val (positions, positionsError) = positionsDef.await()

        // Without a team the user is treated as pro
        val isPro = lineUp.team?.isPro() ?: true

        controller.summaryPresenter.show(
            lineUpByRound,
            null,
            isPro,
            rankingResult?.data,
            clubs,
            controller.seasonProvider.getSeason(),
            round
        )
        // Both ad presenters repeat the "no team means pro" default used for isPro.
        controller.topAdvertisementPresenter.show(stickyAdDef.await(), lineUp.team?.isPro() ?: true)
        controller.bottomAdvertisementPresenter.show(listAdDef.await(), lineUp.team?.isPro() ?: true)
        controller.athletePresenter.show(
            highlight.captain,
            highlight.highestScorer,
            highlight.lowestScorer
        )
        controller.substitutionsPresenter.show(substitutions, lineUpByRound.captainId, clubs, positions)

        // Only the first error coming from cached data is shown
        listOfNotNull(
            lineUpByRoundError,
            lineUpError,
            rankingResult?.error,
            clubsError,
            highlightError,
            substitutionsError,
            positionsError
        ).firstOrNull()?.let { controller.errorView.presentInvalidCacheError(it) }
    } catch (exception: IOException) {
        // An IOException from any await or presenter call ends up here; other exceptions
        // propagate.
        controller.handleError(exception)
    } finally {
        // Runs on success, on failure and on cancellation, so the loading view never stays on
        // screen.
        controller.loadingView.hide()
    }
}
