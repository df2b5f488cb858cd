/*
 * Tells a RecyclerView DiffUtil how to match items in a mixed list: scored athletes match by
 * athlete id, ads by ad unit id, and contents are compared with equals.
 */
package app.advertisement.diff

import androidx.recyclerview.widget.DiffUtil
import app.push.tasks.ScoredAthleteViewModel
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

object AdvertisementDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        if (oldItem is ScoredAthleteViewModel && newItem is ScoredAthleteViewModel) {
            return oldItem.athleteId == newItem.athleteId
        } else if (oldItem is AdvertisementViewModel && newItem is AdvertisementViewModel) {
            return oldItem.adUnitId == newItem.adUnitId
        }

        // A pair of different types or of any other type never matches, so DiffUtil handles it as
        // a removal plus an insertion.
        return false
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean =
        oldItem == newItem
}
