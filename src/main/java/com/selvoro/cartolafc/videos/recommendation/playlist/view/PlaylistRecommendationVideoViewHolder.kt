/*
 * Binds one video row, setting the title, a thumbnail with a placeholder and the duration, and
 * forwards row taps to an optional listener.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.view

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemRowBinding
import com.selvoro.cartolafc.extensions.loadImage

class PlaylistRecommendationVideoViewHolder(private val binding: ItemRowBinding) : RecyclerView.ViewHolder(binding.rootLayout) {

    fun bind(
        item: PlaylistRecommendationVideoViewModel,
        index: Int,
        clickListener: PlaylistRecommendationClickListener? = null
    ) {
        binding.subtitleView.text = item.title
        binding.iconView.loadImage(item.thumbnail, R.drawable.video_placeholder)
        binding.titleView.text = item.duration

        // With a null listener the tap does nothing; otherwise the numeric id is passed as a
        // string along with this row's bind-time index.
        binding.rootLayout.setOnClickListener {
            clickListener?.onClickVideo(item.id.toString(), index)
        }
    }
}
