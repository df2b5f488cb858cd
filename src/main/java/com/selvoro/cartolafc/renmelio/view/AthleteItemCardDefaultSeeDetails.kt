/*
 * No-op default for the see-details callback; the athlete id is ignored.
 */
package com.selvoro.cartolafc.renmelio.view

internal object AthleteItemCardDefaultSeeDetails : (Int) -> Unit {
    override fun invoke(p1: Int) = Unit
}
