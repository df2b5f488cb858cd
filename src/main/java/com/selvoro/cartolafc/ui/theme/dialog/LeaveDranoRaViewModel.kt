/*
 * Holds a league's slug and name as one immutable data-class value.
 */
package com.selvoro.cartolafc.ui.theme.dialog

data class LeaveDranoRaViewModel(
    val leagueSlug: String,
    val leagueName: String
)
