/*
 * Click handler that passes the athlete's id to seeAthleteDetails, and does nothing if the athlete
 * or its id is null.
 */
package com.selvoro.cartolafc.renmelio.view

import app.athletes.model.SelectedAthleteModel

internal class AthleteItemCardOnClick(
    private val athlete: SelectedAthleteModel?,
    private val seeAthleteDetails: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        athlete?.athleteId?.let(seeAthleteDetails)
    }
}
