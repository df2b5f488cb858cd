/*
 * Holds a tip list that may be null and a round number that defaults to 10.
 */
package com.selvoro.cartolafc.renmelio.selvovel.view

data class SelvoVelViewModel(
    val tips: List<AthleteTipViewModel>?,
    val round: Int = 10,
)
