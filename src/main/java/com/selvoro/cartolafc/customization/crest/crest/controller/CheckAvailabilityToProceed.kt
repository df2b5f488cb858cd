/*
 * Asks the crest editor whether the chosen format, pattern and ornament are available, showing
 * loading meanwhile and then available, unavailable or, on an IOException, an error.
 */
package com.selvoro.cartolafc.customization.crest.crest.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

internal suspend fun CrestController.checkAvailabilityToProceed(
    formatId: Int,
    patternId: Int,
    ornamentId: Int
) = withContext(Dispatchers.Main) {
    // The presenter's LiveData is set on the main thread; the editor's requests suspend.
    try {
        view.hideErrors()
        view.presentLoading()
        if (crestEditor.checkAvailability(formatId, patternId, ornamentId)) {
            view.showAvailable()
        } else {
            view.showUnavailable()
        }
    } catch (e: IOException) {
        view.showError()
    } finally {
        // Runs whether the check returns or throws, so the loading indicator is always hidden.
        view.hideLoading()
    }
}
