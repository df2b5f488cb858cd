/*
 * Applies the primary color to the fragment's recommendation builder, builds the parameters, shows
 * the given items and makes the layout visible.
 */
package com.dortavik.multicontent.presentation.fragment

import androidx.core.view.isVisible

import com.dortavik.multicontent.presentation.recommendation.RecommendationLayout

import xg.ListItem

internal class RecommendationPlaylistConfigurer(
    private val fragment: MultiContentFragment,
    private val colorPrimary: Int,
    private val items: List<ListItem>
) : (RecommendationLayout) -> Unit {
    override fun invoke(recommendationLayout: RecommendationLayout) {
        // A null builder leaves the parameters null. The builder itself is mutated, so the theme
        // stays set on it.
        recommendationLayout.recommendationParameters = fragment.recommendationBuilder?.apply {
            themeRes = colorPrimary
        }?.build()
        recommendationLayout.showRecommendations(items.toMutableList())
        recommendationLayout.isVisible = true
    }
}
