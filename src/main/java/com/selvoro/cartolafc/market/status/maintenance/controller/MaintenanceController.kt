/*
 * Decides what the maintenance screen does from the current market status. fetchMarketStatus hides
 * any error, shows the loader, waits one second and then reads the status. A maintenance-like
 * status sends the maintenance content to the view, and OPEN, CLOSED or GAME_OVER asks the
 * navigator to refresh. An IOException is shown through the error presenter, and the loader is
 * hidden afterwards either way.
 */
package com.selvoro.cartolafc.market.status.maintenance.controller

import androidx.lifecycle.ViewModel
import app.error2.ErrorPresenter
import app.ui.callback.Refreshable
import com.selvoro.cartolafc.market.status.maintenance.repository.MaintenanceRepository
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import com.selvoro.core.asyncInScope
import kotlinx.coroutines.delay
import ui.progress.VisibilityController
import java.io.IOException

class MaintenanceController(
    private val loadingView: VisibilityController,
    private val navigator: Refreshable,
    private val statusRepository: MarketStatusRepository,
    private val errorView: ErrorPresenter,
    private val maintenanceRepository: MaintenanceRepository,
    private val view: MaintenanceStatusController
) : ViewModel() {

    /**
     * MAINTENANCE, RELEASED_FOR_TESTING and IN_UPDATE show maintenance content; OPEN, CLOSED and
     * GAME_OVER each refresh; any other value changes nothing on screen.
     */
    private suspend fun handleActionAccordingToMarketStatus() {
        val status = statusRepository.getStatus()

        when (status.data.status) {
            StatusEnum.MAINTENANCE, StatusEnum.RELEASED_FOR_TESTING, StatusEnum.IN_UPDATE ->
                view.setMaintenance(maintenanceRepository.get())

            StatusEnum.OPEN -> navigator.refresh()

            StatusEnum.CLOSED -> navigator.refresh()

            StatusEnum.GAME_OVER -> navigator.refresh()

            else -> {
                // DO NOTHING
            }
        }
    }

    fun fetchMarketStatus() = asyncInScope {
        errorView.hideError()
        loadingView.show()

        // Keeps the loader visible for at least one second before the status request starts.
        delay(1000)

        try {
            handleActionAccordingToMarketStatus()

        } catch (e: IOException) {
            // Only IOException reaches the error presenter; other exceptions pass on after finally
            // runs.
            errorView.presentError(e)
        } finally {
            // Hides the loader whether the status call succeeds or throws.
            loadingView.hide()
        }
    }

    /**
     * Its four lateinit properties throw UninitializedPropertyAccessException if read before they
     * are assigned.
     */
    class Dependencies {
        lateinit var loadingView: VisibilityController
        lateinit var navigator: Refreshable
        lateinit var errorView: ErrorPresenter
        lateinit var view: MaintenanceStatusController
    }

}
