/*
 * Holds a titled list of quick access items with team, pro flag and optional previous round.
 */
package com.selvoro.cartolafc.dashboard.quickaccess.view

data class QuickAccessTrackViewModel(
    val title: String,
    val items: List<QuickAccessItem>,
    val teamId: Int,
    val isPro: Boolean,
    val previousRound: Int?
)
