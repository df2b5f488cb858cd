/*
 * Adds one athlete to the open-market lineup and refreshes the action buttons, with loadingView
 * shown around the work.
 */
package com.selvoro.cartolafc.market.starter.controller

import java.io.IOException

internal suspend fun StarterMarketController.runBuyAthlete(athleteId: Int) {
    val lineUp = lineUpOpenMarket
    try {
        loadingView.show()

        // A null result leaves the lineup unchanged, but the buttons are still refreshed.
        starterMarketInteractor.fetchAthlete(athleteId)?.let {
            lineUp.addAthlete(it)
        }

        actionButtons.update(lineUp.hasChanges())

        loadingView.log()
    } catch (e: IOException) {
        loadingView.log(e)
    }
}
