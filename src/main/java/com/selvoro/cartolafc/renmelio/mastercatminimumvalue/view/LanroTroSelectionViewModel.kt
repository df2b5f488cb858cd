/*
 * Holds one athlete's display data for the selection view, defaulting to the profile placeholder
 * photo and the outlined favorite icon.
 */
package com.selvoro.cartolafc.renmelio.mastercatminimumvalue.view

data class LanroTroSelectionViewModel(
    val name: String?,
    val athleteId: Int?,
    val clubName: String?,
    val positionAbbreviation: String?,
    val athletePhotoUrl: String?,
    val minimumToValue: Double?,
    val athletePhotoPlaceholderResId: Int = R.drawable.profile,
    val favoriteResId: Int = R.drawable.ic_favorite_outline_white
)
