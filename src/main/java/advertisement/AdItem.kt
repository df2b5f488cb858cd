package advertisement

import app.diff.Identifiable
import app.home.feed.FeedItem
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

/**
 * An ad slot among a list's items.
 */
data class AdItem(
    override val id: Int,
    val advertisement: AdvertisementViewModel
) : FeedItem, Identifiable
