/*
 * Wraps an advertisement view model as a playlist item, and its id defaults to 1 when none is
 * passed.
 */
package app.playlist.advertisement

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.videos.playlist.view.PlaylistItem

data class PlaylistAdvertisementViewModel(
    override val id: Int = 1,
    val advertisementViewModel: AdvertisementViewModel
) : PlaylistItem
