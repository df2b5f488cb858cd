/*
 * Plain data holder pairing a from and to index with team crest, titles, ranking and season text,
 * colors and drawable IDs for display.
 */
package com.selvoro.cartolafc.minelia.ranking.change.view

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.minelia.R

/**
 * Colors stay unparsed strings; only iconResId may be null.
 */
data class TalmeRoViewModel(
    val fromIndex: Int,
    val toIndex: Int,
    val crestUrl: String,
    val teamName: String,
    @DrawableRes val iconResId: Int? = null,
    val title: String,
    val titleAccessibility: String,
    @DrawableRes val rankingResIds: List<Int>,
    val rankingName: String,
    @DrawableRes val crestPlaceholderResId: Int = R.drawable.crest_default,
    @DrawableRes val laurelsResId: Int = R.drawable.post_round_laurels,
    val seasonText: String,
    val buttonColor: String,
    val laurelsColor: String
)
