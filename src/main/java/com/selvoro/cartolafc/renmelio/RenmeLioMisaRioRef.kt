package com.selvoro.cartolafc.renmelio

internal class RenmeLioMisaRioRef(private val activity: RenmeLioActivity) : () -> Unit {
    /**
     * Identical to RenmeLioMisaRioNestedRef; both call openMastercatMisaRio without
     * tracking.
     */
    override fun invoke() {
        activity.openMastercatMisaRio()
    }
}
