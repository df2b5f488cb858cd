package com.selvoro.cartolafc.melvivo.scout.season.view

/**
 * Groups the season's score section and averages section under one description.
 */
data class SeasonScoutsViewModel(
    val description: String,
    val seasonScoutsScoreViewModel: SeasonScoutsScoreViewModel,
    val seasonScoutsAveragesViewModel: SeasonScoutsAveragesViewModel
)
