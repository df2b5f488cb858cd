package com.selvoro.cartolafc.touchpointpro.landingpaging.controller

import com.selvoro.cartolafc.sales.SalesService
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LandingPageController(
    private val view: LandingPageContract,
    private val sales: SalesService,
    private val errorView: ErrorView,
    private val loading: LoadingView,
    private val scope: CoroutineScope,
) {
    private val items =
        listOf(
            "google_cartolapro_recorrente_mar22",
            "google_cartolapro_parcelado_mar24"
        )

    fun fetchPrice() {
        // Each call launches a separate coroutine, and nothing here stops two fetches from running
        // at once.
        scope.launch {
            try {
                errorView.hideError()
                loading.show()
                val purchasableItems = sales.fetchItemsByIds(items)
                view.showItems(purchasableItems)
            } catch (e: IOException) {
                // Only IOException becomes an on-screen error. Other failures, including
                // cancellation, propagate to the scope after finally hides loading.
                errorView.presentError(e)
            } finally {
                loading.hide()
            }
        }
    }
}
