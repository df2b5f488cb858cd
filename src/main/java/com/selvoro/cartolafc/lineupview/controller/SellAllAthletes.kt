package com.selvoro.cartolafc.lineupview.controller

import java.io.IOException

class SellAllAthletes(private val controller: LineUpController) {

    suspend operator fun invoke() {
        try {
            controller.openMarketRepository.load()
            // Runs only after load succeeds. An IOException at any step skips the remaining steps.
            controller.coreRepository.clear(null)
            controller.tryFetchItems()
        } catch (e: IOException) {
            controller.presenter.presentError(e)
        }
    }

}
