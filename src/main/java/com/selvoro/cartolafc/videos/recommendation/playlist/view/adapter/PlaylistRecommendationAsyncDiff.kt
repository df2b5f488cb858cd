/*
 * Tells the list diffing when two items are the same row.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.view.adapter

import androidx.recyclerview.widget.DiffUtil

object PlaylistRecommendationAsyncDiff: DiffUtil.ItemCallback<PlaylistRecommendationItem>() {
    override fun areItemsTheSame(
        old: PlaylistRecommendationItem,
        item: PlaylistRecommendationItem
    ): Boolean =
        old.javaClass == item.javaClass && old.id == item.id

    override fun areContentsTheSame(
        old: PlaylistRecommendationItem,
        item: PlaylistRecommendationItem
    ): Boolean =
        old.equals(item)
}
