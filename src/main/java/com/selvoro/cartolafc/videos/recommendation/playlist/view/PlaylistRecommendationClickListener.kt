/*
 * Callback through which a list row reports a tapped video's id and position.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.view

interface PlaylistRecommendationClickListener {
    fun onClickVideo(id: String, index: Int)
}
