/*
 * Accepts the pending regulation through the home activity's regulation controller.
 */
package com.selvoro.cartolafc.home

class HandleRegulationAccept(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.regulationController.acceptRegulation()
    }
}
