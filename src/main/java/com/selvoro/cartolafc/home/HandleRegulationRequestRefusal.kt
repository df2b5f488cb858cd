/*
 * Calls dismissRegulation, unlike the refuse handler, which calls rejectRegulation.
 */
package com.selvoro.cartolafc.home

class HandleRegulationRequestRefusal(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        activity.regulationController.dismissRegulation()
    }
}
