/*
 * Holds a flag for showing a beta label beside a list of team rows.
 */
package com.selvoro.cartolafc.league.detail.classic.view.team

data class AlleRelViewModel(
    val showBetaLabel: Boolean,
    val teams: List<LeagueTeamItemViewModel>
)
