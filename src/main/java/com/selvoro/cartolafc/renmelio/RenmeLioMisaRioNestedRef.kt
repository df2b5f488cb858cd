package com.selvoro.cartolafc.renmelio

/**
 * Makes the same call as RenmeLioMisaRioRef and records no analytics event itself.
 */
internal class RenmeLioMisaRioNestedRef(private val activity: RenmeLioActivity) : () -> Unit {
    override fun invoke() {
        activity.openMastercatMisaRio()
    }
}
