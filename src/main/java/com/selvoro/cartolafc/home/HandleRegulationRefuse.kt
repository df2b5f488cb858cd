/*
 * Rejects the regulation through the home activity's regulation controller.
 */
package com.selvoro.cartolafc.home

class HandleRegulationRefuse(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.regulationController.rejectRegulation()
    }
}
