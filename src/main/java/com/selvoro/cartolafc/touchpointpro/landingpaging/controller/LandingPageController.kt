/*
 * The controller requests two fixed product ids from the sales service inside the ViewModel's
 * coroutine scope and passes the result to the view contract. Around each request it hides any
 * earlier error and shows the loading indicator, then hides the indicator when the request ends.
 * An IOException from the request goes to the error presenter instead of the view. fetchPrice can
 * be called repeatedly, for example by a retry click, and each call starts its own coroutine.
 */
package com.selvoro.cartolafc.touchpointpro.landingpaging.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorPresenter
import com.selvoro.cartolafc.sales.SalesService
import java.io.IOException
import kotlinx.coroutines.launch
import ui.progress.VisibilityController

class LandingPageController(
    private val view: LandingPageContract,
    private val sales: SalesService,
    private val errorView: ErrorPresenter,
    private val loading: VisibilityController,
) : ViewModel() {
    /**
     * These ids are sent on every fetch, in this order, as the argument to fetchItemsByIds.
     */
    private val items =
        listOf(
            "google_cartolapro_recorrente_mar22",
            "google_cartolapro_parcelado_mar24"
        )

    fun fetchPrice() {
        viewModelScope.launch {
            try {
                // Clearing the previous error first means a retry after a failure starts with no
                // error shown.
                errorView.hideError()
                loading.show()
                val purchasableItems = sales.fetchItemsByIds(items)
                view.showItems(purchasableItems)
            } catch (e: IOException) {
                errorView.presentError(e)
            } finally {
                // This runs after success and after a caught IOException, so the indicator shown
                // above is hidden on both paths.
                loading.hide()
            }
        }
    }

    /**
     * Gathers the presenters for the screen; the sales source is passed to the constructor apart.
     */
    class Builder {
        /**
         * Each lateinit slot throws UninitializedPropertyAccessException if it is read before it
         * is assigned.
         */
        lateinit var presenter: LandingPageContract
        lateinit var errorPresenter: ErrorPresenter
        lateinit var loadingPresenter: VisibilityController
    }
}
