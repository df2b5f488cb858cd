/*
 * Suspending wrapper that returns whatever the controller's proUserRepository fetch yields,
 * unchanged.
 */
package com.selvoro.cartolafc.renmelio.controller

class FetchItemsProUserDef(private val controller: RenmeLioController) {
    suspend fun fetch() = controller.proUserRepository.fetch()
}
