package com.selvoro.cartolafc.melvivo.scout.season.view

import androidx.annotation.PluralsRes

/**
 * Home, guest and average values are preformatted strings; only quantity stays numeric.
 */
data class SeasonScoutAverageViewModel(
    val quantityLabel: String,
    @PluralsRes val scoutNamePluralResId: Int,
    val quantity: Int,
    val initials: String,
    val quantityHome: String,
    val quantityGuest: String,
    val averageScore: String,
    val showLocker: Boolean,
)
