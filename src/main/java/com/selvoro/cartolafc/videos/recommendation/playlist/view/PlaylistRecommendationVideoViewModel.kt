/*
 * Data for one video row; as a PlaylistRecommendationItem, its id is the numeric video id.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.view

import com.selvoro.cartolafc.videos.recommendation.playlist.view.adapter.PlaylistRecommendationItem

data class PlaylistRecommendationVideoViewModel(
    override val id: Int,
    val title: String,
    val thumbnail: String,
    val duration: String
) : PlaylistRecommendationItem
