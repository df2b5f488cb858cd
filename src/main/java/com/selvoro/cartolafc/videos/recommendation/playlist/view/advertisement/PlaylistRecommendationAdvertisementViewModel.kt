/*
 * Puts an advertisement view model in the recommendation list under an id; data class equality
 * drives content diffing.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.view.advertisement

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.videos.recommendation.playlist.view.adapter.PlaylistRecommendationItem

data class PlaylistRecommendationAdvertisementViewModel(override val id: Int, val advertisementViewModel: AdvertisementViewModel) : PlaylistRecommendationItem
