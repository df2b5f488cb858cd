package com.selvoro.cartolafc.lineupview.controller

import java.io.IOException

suspend fun LineUpController.removeCaptain() {
    try {
        openMarketRepository.removeCaptain()
        // Runs only after the removal succeeds. An IOException from it skips this refetch.
        tryFetchItems()
    } catch (ex: IOException) {
        presenter.presentError(ex)
    }
}
