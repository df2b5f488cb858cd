/*
 * Holds the display fields for one athlete tip; both image placeholders default to fixed drawable
 * resources unless a caller passes others.
 */
package com.selvoro.cartolafc.renmelio.selvovel.view

data class AthleteTipViewModel(
    val name: String,
    val tip: String,
    val clubName: String,
    val positionAbbreviation: String,
    val athletePhotoUrl: String,
    val clubCrestUrl: String,
    val tipUrl: String,
    val athletePhotoPlaceholderResId: Int = R.drawable.scout__photo_pro_large,
    val clubCrestPlaceholderResId: Int = R.drawable.badge_shieldfull_pro,
)
