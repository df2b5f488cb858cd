/*
 * An immutable value pairing a league count with a league name, compared by both fields.
 */
package com.selvoro.cartolafc.dialog.roundrobin.endleague

data class RoundRobinEndLeagueViewModel(
    val leagueQuantity: Int,
    val leagueName: String
)
