/*
 * Immutable display data for one scout row; quantity chooses the plural name form, while
 * quantityLabel is shown exactly as given.
 */
package com.selvoro.cartolafc.melvivo.scout.currentround.view.scout

import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes

data class ScoutViewModel(
    val quantityLabel: String,
    @PluralsRes val scoutNamePluralResid: Int,
    val scoutTotalScoreValue: String,
    @ColorRes val scoutTotalScoreColorResId: Int,
    val quantity: Int,
    val initials: String,
)
