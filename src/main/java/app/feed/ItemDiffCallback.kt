/*
 * Tells DiffUtil which entries in a mixed-type feed list are the same entry and when their content
 * has changed.
 */
package app.feed

import androidx.recyclerview.widget.DiffUtil
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import match.view.ScoutByMatchViewModel

class ItemDiffCallback private constructor() : DiffUtil.ItemCallback<Any>() {

    /**
     * Only pairs of the same known kind can match: matches compare both crest names and ads
     * compare unit ids. Any other pair, including mixed kinds, counts as different.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is ScoutByMatchViewModel && newItem is ScoutByMatchViewModel) {
            oldItem.match?.guestClubCrestName == newItem.match?.guestClubCrestName && oldItem.match?.homeClubCrestName == newItem.match?.homeClubCrestName
        } else if (oldItem is AdvertisementViewModel && newItem is AdvertisementViewModel) {
            oldItem.adUnitId == newItem.adUnitId
        } else {
            false
        }
    }

    /**
     * Uses the item's own equals to decide whether the row needs rebinding.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    companion object {
        /**
         * The constructor is private, so this stateless shared instance is the only one.
         */
        val instance = ItemDiffCallback()
    }
}
