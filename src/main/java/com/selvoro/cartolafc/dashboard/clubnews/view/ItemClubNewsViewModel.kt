/*
 * Immutable data for one club news item, with a default crest placeholder drawable.
 */
package com.selvoro.cartolafc.dashboard.clubnews.view

data class ItemClubNewsViewModel @JvmOverloads constructor(
    val id: Int,
    val crestUrl: String,
    val crestDescription: String,
    val abbreviation: String,
    val isFavorite: Boolean,
    val url: String,
    val crestPlaceholderResId: Int = R.drawable.shield_placeholder
)
