/*
 * Passes an integer index unchanged to the activity's athlete-details opener.
 */
package com.selvoro.cartolafc.renmelio

internal class RenmeLioAthleteDetailsIndexRef(private val activity: RenmeLioActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.openAthleteDetails(index)
    }
}
