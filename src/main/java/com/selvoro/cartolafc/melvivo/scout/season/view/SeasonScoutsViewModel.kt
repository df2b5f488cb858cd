/*
 * Top-level season state joining a description with the score and averages sections.
 */
package com.selvoro.cartolafc.melvivo.scout.season.view

data class SeasonScoutsViewModel(
    @JvmField val description: String,
    @JvmField val seasonScoutsScoreViewModel: SeasonScoutsScoreViewModel,
    @JvmField val seasonScoutsAveragesViewModel: SeasonScoutsAveragesViewModel
)
