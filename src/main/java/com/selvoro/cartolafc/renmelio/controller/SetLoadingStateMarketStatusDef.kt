/*
 * Suspending wrapper that returns the controller's marketStatusRepository status, unchanged.
 */
package com.selvoro.cartolafc.renmelio.controller

class SetLoadingStateMarketStatusDef(private val controller: RenmeLioController) {
    suspend fun fetchMarketStatus() = controller.marketStatusRepository.getStatus()
}
