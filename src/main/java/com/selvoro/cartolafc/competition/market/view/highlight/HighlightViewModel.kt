/*
 * Highlight row data that can only be created through Builder, because the constructor is private.
 * Fields left unset fall back to 0, empty strings, and ic_pennon as the placeholder.
 */
package com.selvoro.cartolafc.competition.market.view.highlight

import androidx.annotation.DrawableRes

import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.market.view.adapter.CompetitionMarketItem

data class HighlightViewModel private constructor(
    override val id: Int,
    val imageUrl: String,
    val imagePlaceholderResId: Int,
    val name: String,
    val slug: String,
    val membersCount: Int
) : CompetitionMarketItem {


    class Builder {

        private var id: Int = 0
        private var membersCount = 0
        private var imageUrl: String = ""
        private var imagePlaceholderResId: Int = R.drawable.ic_pennon
        private var name: String = ""
        private var slug: String = ""

        fun setId(id: Int) = apply { this.id = id }

        fun setImageUrl(imageUrl: String) = apply { this.imageUrl = imageUrl }

        fun setImagePlaceholder(@DrawableRes resId: Int) = apply {
            imagePlaceholderResId = resId
        }

        fun setName(name: String) = apply { this.name = name }

        fun setSlug(slug: String) = apply { this.slug = slug }

        fun setMembersCount(count: Int) = apply { this.membersCount = count }

        /**
         * The slug is not displayed, but it is part of the data class equals, so a change to the
         * slug alone still makes the diff rebind the row.
         */
        fun build() = HighlightViewModel(id, imageUrl, imagePlaceholderResId, name, slug, membersCount)
    }
}
