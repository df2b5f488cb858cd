/*
 * Pairs the season average rows with the showMasterCatTouchPoint flag.
 */
package com.selvoro.cartolafc.melvivo.scout.season.view

data class SeasonScoutsAveragesViewModel(
    @JvmField val list: List<SeasonScoutAverageViewModel>,
    @JvmField val showMasterCatTouchPoint: Boolean
)
