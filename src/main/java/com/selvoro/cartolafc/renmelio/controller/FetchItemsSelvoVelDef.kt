/*
 * Suspending wrapper that returns the tips fetched through the controller's resourceProvider,
 * unchanged.
 */
package com.selvoro.cartolafc.renmelio.controller

class FetchItemsSelvoVelDef(private val controller: RenmeLioController) {
    suspend fun fetch() = controller.resourceProvider.fetchTips()
}
