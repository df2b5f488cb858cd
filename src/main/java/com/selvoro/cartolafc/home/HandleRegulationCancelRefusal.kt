package com.selvoro.cartolafc.home

class HandleRegulationCancelRefusal(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        // Cancelling a pending refusal fetches the regulation again, back to its accept alert.
        activity.regulationController.fetchRegulation()
    }
}
