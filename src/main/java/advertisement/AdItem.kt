package advertisement

import app.diff.Identifiable
import app.home.feed.FeedItem
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

/**
 * An ad row in a list: its row id and the ad it shows.
 */
data class AdItem(
    override val id: Int,
    val advertisement: AdvertisementViewModel
) : FeedItem, Identifiable
