/*
 * Changes the line-up's tactic, then refreshes; tactic rejections and I/O errors go to the
 * presenter instead.
 */
package com.selvoro.cartolafc.lineupview.controller

import com.selvoro.cartolafc.lineup.openmarket.InvalidLineUpTacticException
import java.io.IOException

class SelectTactic(
    private val controller: LineUpController,
    private val tacticId: Int
) {

    suspend operator fun invoke() {
        try {
            controller.openMarketRepository.changeTactic(tacticId)
            // Skipped when the change throws, so items are refreshed only after the tactic is
            // accepted.
            controller.tryFetchItems()
        } catch(e: InvalidLineUpTacticException) {
            controller.presenter.showRemovedAthletes(e.nextTacticId, e.athletesAmountByPosition, e.needToRemoveWingbackSubstitute)
        } catch (e: IOException) {
            controller.presenter.presentError(e)
        }
    }

}
