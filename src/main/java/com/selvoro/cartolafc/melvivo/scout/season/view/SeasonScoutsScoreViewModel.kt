/*
 * Season score section: current-round ScoutViewModel rows plus a total already formatted as text.
 */
package com.selvoro.cartolafc.melvivo.scout.season.view

import com.selvoro.cartolafc.melvivo.scout.currentround.view.scout.ScoutViewModel

data class SeasonScoutsScoreViewModel(
    val scouts: List<ScoutViewModel>,
    val total: String,
)
