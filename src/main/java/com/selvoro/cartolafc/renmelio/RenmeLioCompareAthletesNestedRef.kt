/*
 * Calls the activity's openCompare, with no arguments and no analytics.
 */
package com.selvoro.cartolafc.renmelio

internal class RenmeLioCompareAthletesNestedRef(private val activity: RenmeLioActivity) : () -> Unit {
    override fun invoke() {
        activity.openCompare()
    }
}
