/*
 * Display data for one match: a title, both clubs, an invalid flag and an optional external link
 * with its text.
 */
package com.selvoro.cartolafc.dashboard.matches.view

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.matches.matches.repository.Match

/**
 * crestPlaceHolderResId defaults to R.drawable.forca and navigationBundle to null, so callers may
 * leave both out.
 */
data class MatchViewModel(
    val id: Int,
    val title: String,
    val houseClub: MatchClubViewModel,
    val guestClub: MatchClubViewModel,
    val isInvalid: Boolean,
    val externalUrlText: String?,
    val externalUrl: String?,
    @DrawableRes val crestPlaceHolderResId: Int = com.selvoro.cartolafc.R.drawable.forca,
    val navigationBundle: Match? = null
)
