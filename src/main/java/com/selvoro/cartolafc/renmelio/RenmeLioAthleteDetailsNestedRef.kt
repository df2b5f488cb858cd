package com.selvoro.cartolafc.renmelio

internal class RenmeLioAthleteDetailsNestedRef(private val activity: RenmeLioActivity) :
    (Int) -> Unit {
    override fun invoke(index: Int) {
        // Passes the index on as given, the same call RenmeLioAthleteDetailsIndexRef makes.
        activity.openAthleteDetails(index)
    }
}
