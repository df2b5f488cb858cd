package com.selvoro.cartolafc.market.filter.favorite.emptystate.view

import androidx.annotation.DrawableRes

/**
 * What the favourites' empty state shows: its image (url, a drawable id), its description, and for
 * ProEmptyStateItem the PRO text above the button that offers the subscription.
 */
sealed class EmptyStateItem {
    @get:DrawableRes abstract val url: Int
    abstract val description: String

    data class ProEmptyStateItem(
        @DrawableRes override val url: Int,
        override val description: String,
        val proDescription: String
    ) : EmptyStateItem()
}
