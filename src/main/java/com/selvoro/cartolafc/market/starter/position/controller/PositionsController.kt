/*
 * Loads positions off the main thread on the IO dispatcher, shows the returned data in the view,
 * then passes any exception carried in the result, or any thrown IOException, to the error
 * reporter.
 */
package com.selvoro.cartolafc.market.starter.position.controller

import app.error3.ErrorReporter
import com.selvoro.cartolafc.position.repository.PositionRepository
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PositionsController(
    private val repository: PositionRepository,
    private val view: PositionsView,
    private val loader: ErrorReporter
) {

    suspend fun fetchPositions() {
        try {
            val positions = withContext(Dispatchers.IO) { repository.getPositions() }

            view.showPositions(positions.data)

            // The data is shown before this error is reported, so a result that carries both still
            // renders its positions.
            positions.exception?.let { loader.showError(it.message ?: it.toString()) }
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception propagates to the caller.
            loader.showError(e.message ?: e.toString())
        }
    }
}
