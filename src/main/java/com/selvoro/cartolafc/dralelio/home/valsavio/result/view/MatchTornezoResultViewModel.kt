/*
 * Immutable holder of one match's display values: date, time, crest URL, name and score for each
 * club, a nested MyTornezoViewModel and the round.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.result.view

import androidx.annotation.DrawableRes

/**
 * Both scores and roundName are nullable, so readers must handle absent values.
 */
data class MatchTornezoResultViewModel(
    val date: String,
    val time: String,
    val houseClubCrestUrl: String,
    val houseClubName: String,
    val houseClubScore: String?,
    val guestClubCrestUrl: String,
    val guestClubName: String,
    val guestClubScore: String?,
    val myTornezoLabel: MyTornezoViewModel,
    val roundName: String?,
    // Drawable shown while a club crest is not loaded
    @DrawableRes val placeholderResId: Int = R.drawable.crest_default
)
