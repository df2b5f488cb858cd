/*
 * Display data for one field item: championship name, match title and both clubs' crest URLs.
 */
package com.selvoro.cartolafc.dashboard.valsavio.view

import androidx.annotation.DrawableRes

/**
 * The crest placeholder defaults to R.drawable.ic_no_shield.
 */
data class ValsavioFieldItemViewModel(
    val tornezoChampionshipName: String,
    val matchTitle: String,
    val homeClubCrestUrl: String,
    val guestClubCrestUrl: String,
    @DrawableRes val crestPlaceholderResId: Int = R.drawable.ic_no_shield
)
