package com.selvoro.cartolafc.lineupview.controller

import java.io.IOException

class SellAllAthletes(private val controller: LineUpController) {

    suspend operator fun invoke() {
        try {
            // An IOException at any step skips the remaining steps.
            controller.openMarketRepository.removeAllAthletes()
            controller.tryFetchItems()
        } catch (e: IOException) {
            controller.presenter.presentError(e)
        }
    }

}
