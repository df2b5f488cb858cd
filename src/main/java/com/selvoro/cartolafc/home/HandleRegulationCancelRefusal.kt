package com.selvoro.cartolafc.home

class HandleRegulationCancelRefusal(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        // Only forwards cancelling of a pending refusal request to the controller.
        activity.regulationController.cancelRefusal()
    }
}
