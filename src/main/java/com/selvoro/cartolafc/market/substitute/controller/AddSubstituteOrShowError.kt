/*
 * Adds a substitute via tryAddSubstitute and then clears rangeStore; an IOException is shown
 * through substituteView instead.
 */
package com.selvoro.cartolafc.market.substitute.controller

import java.io.IOException

suspend fun SubstituteMarketController.addSubstituteOrShowError(substituteId: Int) {
    try {
        tryAddSubstitute(substituteId)
        // Runs only if the add did not throw, so a failed add keeps the range.
        rangeStore.clear()
    } catch (e: IOException) {
        substituteView.presentError(e)
    }
}
