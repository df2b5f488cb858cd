/*
 * Has openMarketRepository drop invalid substitutes, then refetches items. An IOException from
 * either step is shown through the presenter instead of thrown.
 */
package com.selvoro.cartolafc.lineupview.controller

import java.io.IOException

suspend fun LineUpController.removeAllInvalidSubstitutes() {
    try {
        openMarketRepository.removeAllInvalidSubstitutes()
        tryFetchItems()
    } catch (ex: IOException) {
        presenter.presentError(ex)
    }
}
