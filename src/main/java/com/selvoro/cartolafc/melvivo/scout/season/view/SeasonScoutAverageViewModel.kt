/*
 * Immutable data for one season scout average row: counts and score arrive as ready strings, the
 * name as a plural resource id.
 */
package com.selvoro.cartolafc.melvivo.scout.season.view

import androidx.annotation.PluralsRes

data class SeasonScoutAverageViewModel(
    @JvmField val quantityLabel: String,
    @PluralsRes @JvmField val scoutNamePluralResId: Int,
    @JvmField val quantity: Int,
    @JvmField val initials: String,
    @JvmField val quantityHome: String,
    @JvmField val quantityGuest: String,
    @JvmField val averageScore: String,
    @JvmField val showLocker: Boolean,
)
