/*
 * Holds the immutable, already formatted data that MelviVoLayout.bind copies into the card,
 * including strings, colour and drawable resource ids, and nested models for the minimum-to-value
 * box and favorite toggle. Because it is a data class, two models with equal fields compare equal.
 */
package com.selvoro.cartolafc.lineupview.view.bottomsheet.athletedetaillayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteViewModel
import com.selvoro.cartolafc.lineupview.R

data class MelviVoViewModel(
    val status: String,
    @ColorRes val statusColorResId: Int,
    val photo: String,
    val showCaptainFlag: Boolean,
    val nextMatch: String,
    val athleteId: Int,
    val athleteName: String,
    val positionAbbreviation: String,
    val clubName: String,
    val clubCrest: String,
    val priceWithCurrency: String,
    val lastScore: String,
    val averageScore: String,
    val priceVariation: String,
    @ColorRes val priceVariationColorResId: Int,
    @DrawableRes val priceVariationDrawableRightResId: Int? = null,
    val minimumToValueViewModel: MinimumToValueViewModel,
    val favoriteViewModel: FavoriteViewModel,
    val photoPlaceholderResId: Int = R.drawable.ic_avatar_player_placeholder_36_36,
    val clubCrestPlaceholder: Int = R.drawable.ic_badge_club_placeholder_32_32
)
