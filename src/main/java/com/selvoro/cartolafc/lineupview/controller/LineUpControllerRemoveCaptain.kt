package com.selvoro.cartolafc.lineupview.controller

import java.io.IOException

suspend fun LineUpController.removeCaptain() {
    try {
        openMarketRepository.save()
        coreRepository.updateCaptain(null)
        // Runs only after both earlier calls succeed. An IOException from either skips this
        // refetch.
        tryFetchItems()
    } catch (ex: IOException) {
        presenter.presentError(ex)
    }
}
