/*
 * Display values for one athlete entry, with each image URL paired with a drawable fallback.
 */
package com.selvoro.cartolafc.dashboard.misario.view

data class MisaRioAthleteViewModel @JvmOverloads constructor(
    val athleteId: Int,
    val photoUrl: String,
    val pickedPosition: String,
    val clubCrestUrl: String,
    val athleteName: String,
    val athletePositionAbbreviation: String,
    val clubName: String,
    val picksCount: Int,
    val photoPlaceHolderResId: Int = R.drawable.profile,
    val clubCrestPlaceHolderResId: Int = R.drawable.placeholder_no_preview
)
