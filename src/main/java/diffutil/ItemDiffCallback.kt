/*
 * Tells DiffUtil how to match and compare mixed list items by type.
 */
package diffutil

import androidx.recyclerview.widget.DiffUtil
import app.friends3.FriendViewModel
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

object ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Friends match by team id and advertisements by ad unit id. Any other pair never matches, so
     * such items are treated as removed and reinserted.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is FriendViewModel && newItem is FriendViewModel) {
            oldItem.team.id == newItem.team.id
        }
        else if (oldItem is AdvertisementViewModel && newItem is AdvertisementViewModel) {
            oldItem.adUnitId == newItem.adUnitId
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
