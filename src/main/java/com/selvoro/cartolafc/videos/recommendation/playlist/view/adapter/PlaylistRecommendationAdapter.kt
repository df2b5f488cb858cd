/*
 * Shows the video playlist recommendation list, where each row is either a video or an
 * advertisement, chosen by the item's runtime class. getItemViewType maps the class to a private
 * constant, onCreateViewHolder builds the matching holder, and onBindViewHolder checks both the
 * item and the holder before binding. The click listener lives in a field and is read at each
 * video bind. List updates are diffed with PlaylistRecommendationAsyncDiff.
 */
package com.selvoro.cartolafc.videos.recommendation.playlist.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.advertisement2.AdvertisementBinding
import app.databinding2.ItemRowBinding
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater
import com.selvoro.cartolafc.videos.recommendation.playlist.view.PlaylistRecommendationClickListener
import com.selvoro.cartolafc.videos.recommendation.playlist.view.PlaylistRecommendationVideoViewHolder
import com.selvoro.cartolafc.videos.recommendation.playlist.view.PlaylistRecommendationVideoViewModel
import com.selvoro.cartolafc.videos.recommendation.playlist.view.advertisement.PlaylistRecommendationAdvertisementViewHolder
import com.selvoro.cartolafc.videos.recommendation.playlist.view.advertisement.PlaylistRecommendationAdvertisementViewModel

class PlaylistRecommendationAdapter : ListAdapter<PlaylistRecommendationItem, RecyclerView.ViewHolder>(PlaylistRecommendationAsyncDiff) {
    /**
     * Any item class other than the two view models throws here, so every submitted item must be
     * one of them.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is PlaylistRecommendationVideoViewModel -> VIDEO
        is PlaylistRecommendationAdvertisementViewModel -> ADVERTISEMENT
        else -> throw Exception("unmmapped viewtype")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            // A row binds only when the item and the holder kinds agree; any other pairing throws.
            item is PlaylistRecommendationVideoViewModel && holder is PlaylistRecommendationVideoViewHolder ->
                holder.bind(item, position, clickListener)
            item is PlaylistRecommendationAdvertisementViewModel && holder is PlaylistRecommendationAdvertisementViewHolder ->
                holder.bind(item)
            else -> throw Exception("unmapped combination")
        }
    }

    /**
     * Stays null until setClickListener is called, so video rows bound before that get a null
     * listener.
     */
    private var clickListener: PlaylistRecommendationClickListener? = null

    fun setClickListener(clickListener: PlaylistRecommendationClickListener) {
        this.clickListener = clickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIDEO -> {
                // Looks up each required child; the id of the first missing one is reported.
                val view = ViewInflater.inflate2(parent, R.layout.view_holder_playlist_recommendation_video, parent, false)
                // missingId is set before each lookup, so after a failed lookup it still holds
                // that child's id; with no thumbnail, the exception names
                // playlist_recommendation_thumbnail.
                var missingId = R.id.playlist_recommendation_duration
                val firstTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (firstTextView != null) {
                    missingId = R.id.playlist_recommendation_play_icon
                    // The play icon is only checked for presence and is not passed into the
                    // binding.
                    if ((ViewBindings.findChildViewById(view, missingId) as ImageView?) != null) {
                        missingId = R.id.playlist_recommendation_thumbnail
                        val imageView = ViewBindings.findChildViewById(view, missingId) as ImageView?
                        if (imageView != null) {
                            missingId = R.id.playlist_recommendation_title
                            val secondTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                            if (secondTextView != null) {
                                // The cast throws ClassCastException if the layout root is not a
                                // ConstraintLayout.
                                val layout = view as ConstraintLayout
                                return PlaylistRecommendationVideoViewHolder(
                                    ItemRowBinding(layout, firstTextView, imageView, secondTextView)
                                )
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Advertisement rows skip the child checks and inflate through AdvertisementBinding.
            ADVERTISEMENT -> PlaylistRecommendationAdvertisementViewHolder(
                AdvertisementBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            else -> throw Exception("unmmapped viewtype")
        }
    }

    companion object {
        /**
         * These keys are used only inside this adapter, and getItemViewType and onCreateViewHolder
         * must agree on them.
         */
        private const val VIDEO = 1
        private const val ADVERTISEMENT = 2
    }
}
