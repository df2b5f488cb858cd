/*
 * Common row type: an id for diffing plus required equality.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.view.adapter

interface PlaylistRecommendationItem {
    val id: Int
    override fun equals(other: Any?): Boolean
}
