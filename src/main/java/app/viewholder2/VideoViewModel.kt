/*
 * Holds one video's display fields as a PlaylistItem, compared and copied through all five
 * properties.
 */
package app.viewholder2

import com.selvoro.cartolafc.videos.playlist.view.PlaylistItem

/**
 * The id overrides PlaylistItem's id, and placeholderResId can be left out.
 */
data class VideoViewModel(
    override val id: Int,
    val title: String,
    val thumbnail: String,
    val duration: String,
    // Drawable resource id used as placeholder
    val placeholderResId: Int = R.drawable.video_placeholder
) : PlaylistItem
