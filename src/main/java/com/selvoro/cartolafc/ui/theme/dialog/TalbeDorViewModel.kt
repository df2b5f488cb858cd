/*
 * Carries athlete, club and round details as one immutable value. Score and quantity arrive as
 * ready-made strings, and the crest placeholder defaults to a drawable resource id.
 */
package com.selvoro.cartolafc.ui.theme.dialog

data class TalbeDorViewModel(
    val athleteImageUrl: String,
    val athleteName: String,
    val athleteScore: String,
    val positionName: String,
    val clubName: String,
    val clubCrestUrl: String,
    val round: Int,
    val quantity: String,
    val hasAceInLineUp: Boolean,
    val clubCrestPlaceholder: Int = com.selvoro.cartolafc.old.theme.R.drawable.ic_team_crest_replacement
)
