/*
 * Defines two kinds of highlight card, each pairing its images with drawable placeholder IDs that
 * have defaults. Editorial has one image and an optional url, while Default has a crest, a user
 * image and a teamId.
 */
package com.selvoro.cartolafc.league.detail.classic.view.highlights

import androidx.annotation.DrawableRes

sealed class HighlightItem {
    data class Editorial @JvmOverloads constructor(
        val imageUrl: String,
        val title: String,
        val description: String,
        val url: String?,
        @get:DrawableRes
        val imagePlaceholderResId: Int = R.drawable.ilu_default_card_aflhl
    ) : HighlightItem()

    data class Default @JvmOverloads constructor(
        val crestUrl: String,
        val userImageUrl: String,
        val title: String,
        val description: String,
        val teamId: Int,
        @get:DrawableRes
        val crestPlaceholderResId: Int = R.drawable.ilu_crest_placeholder,
        @get:DrawableRes
        val userImagePlaceholderResId: Int = R.drawable.ilu_avatar_placeholder
    ) : HighlightItem()
}
