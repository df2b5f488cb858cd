/*
 * Holds an advertisement row and, on bind, passes the item's advertisement view model to the
 * binding's layout to configure.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.view.advertisement

import androidx.recyclerview.widget.RecyclerView
import app.advertisement2.AdvertisementBinding

class PlaylistRecommendationAdvertisementViewHolder(private val binding: AdvertisementBinding
                                                ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PlaylistRecommendationAdvertisementViewModel) {
        binding.layout.configure(item.advertisementViewModel)
    }
}
