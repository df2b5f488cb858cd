/*
 * Passes recommended items and the primary color to the recommendation layout for configuring; a
 * null binding or layout skips this.
 */
package com.dortavik.multicontent.presentation.fragment

import xg.ListItem

internal class RecommendationPlaylistHandler(
    private val fragment: MultiContentFragment,
    private val colorPrimary: Int
) : (List<ListItem>) -> Unit {
    override fun invoke(items: List<ListItem>) {
        fragment.binding?.recommendationLayout?.configure(
            RecommendationPlaylistConfigurer(fragment, colorPrimary, items)
        )
    }
}
