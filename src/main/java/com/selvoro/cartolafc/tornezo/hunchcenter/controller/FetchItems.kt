/*
 * Fetches the user off the main thread while progress is shown, and reports whether that user is
 * active.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.controller

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TornezoCenterController.fetchItems(): Boolean {
    return try {
        progress.show()
        errorPresenter.hideError()
        val user = withContext(Dispatchers.IO) { serviceHolder.getUserValsavio() }
        user.isActive
    } catch (e: IOException) {
        // Only IOException is caught here and turned into false; other exceptions propagate,
        // though the progress indicator still hides.
        errorPresenter.presentError(e)
        false
    } finally {
        progress.hide()
    }
}
