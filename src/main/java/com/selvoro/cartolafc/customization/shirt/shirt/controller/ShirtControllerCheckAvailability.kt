/*
 * Asks the shirt editor whether a collar and pattern pair is available, then shows either the
 * available state or the pro-item error.
 */
package com.selvoro.cartolafc.customization.shirt.shirt.controller

import java.io.IOException

suspend fun ShirtController.checkAvailabilityToProceedBody(collarId: Int, patternId: Int) {
    try {
        view.clearErrors()
        view.presentLoading()

        if (shirtEditor.checkAvailability(collarId, patternId)) {
            view.showAvailable()
        } else {
            view.showProItemError()
        }
    } catch (e: IOException) {
        view.showError()
    } finally {
        // Loading is hidden on success, on an IOException and on any other exception.
        view.hideLoading()
    }
}
