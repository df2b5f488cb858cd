package com.selvoro.cartolafc.market.starter.position.controller

import com.selvoro.cartolafc.position.repository.PositionRepository
import java.io.IOException

class PositionsController(
    private val repository: PositionRepository,
    private val view: PositionsView,
    private val loader: Loader
) {

    suspend fun fetchPositions() {
        // Only IOException is caught here; other failures propagate to the caller.
        try {
            loader.show()

            val positions = repository.getPositions()

            view.showPositions(positions.data)

            // The result may carry data and an exception together; data is shown first, then the
            // exception reported.
            ErrorReporter.report(loader = loader, error = positions.exception)
        } catch (e: IOException) {
            ErrorReporter.report(loader = loader, exception = e)
        }
    }
}
