package com.selvoro.cartolafc.melvivo.pointstovalue.view

/**
 * The points-to-value table of the athlete screen: its title, the four rows from zero to three
 * cartoletas, and whether the content is the PRO one.
 */
data class PointsToValueTableViewModel(
    val title: String,
    val firstOption: PointsToValueOption,
    val secondOption: PointsToValueOption,
    val thirdOption: PointsToValueOption,
    val fourthOption: PointsToValueOption,
    val isProContent: Boolean,
)
