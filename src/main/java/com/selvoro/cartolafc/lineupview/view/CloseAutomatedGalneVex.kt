/*
 * Suspends until the current round's interstitial job completes, and only then finishes the
 * automated lineup.
 */
package com.selvoro.cartolafc.lineupview.view

import com.selvoro.cartolafc.lineupview.controller.LineUpController

internal suspend fun closeAutomatedGalneVex(lineUpController: LineUpController, currentRound: Int) {
    lineUpController.launchRoundInterstitial(
        roundNumber = currentRound,
    ).join()

    lineUpController.finishAutomatedLineUp()
}
