/*
 * Removes the substitute with the given athleteId, then refetches. An IOException from the removal
 * skips the refetch and goes to the presenter.
 */
package com.selvoro.cartolafc.lineupview.controller

import java.io.IOException

suspend fun LineUpController.removeSubstitute(athleteId: Int) {
    try {
        openMarketRepository.removeSubstitute(athleteId)
        tryFetchItems()
    } catch (ex: IOException) {
        presenter.presentError(ex)
    }
}
