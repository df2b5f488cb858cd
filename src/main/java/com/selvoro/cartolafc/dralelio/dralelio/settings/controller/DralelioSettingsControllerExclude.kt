package com.selvoro.cartolafc.dralelio.dralelio.settings.controller

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the dralelio while the loading indicator is shown; network failures are presented
 * to the user and yield false.
 */
suspend fun DralelioSettingsViewModel.exclude(dralelioId: Int): Boolean = withContext(Dispatchers.Main) {
    try {
        preferences.show()
        // Clears any earlier error so a stale message is not shown while deleting.
        userStore.hideError()
        // The presenters update on the main thread; the request runs on IO.
        withContext(Dispatchers.IO) { repository.deleteDralelio(dralelioId) }
        true
    } catch (e: IOException) {
        userStore.presentError(e)
        false
    } finally {
        // Also runs when a non-IO exception propagates, so the indicator is hidden on every exit.
        preferences.hide()
    }
}
