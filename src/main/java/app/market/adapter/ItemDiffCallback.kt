/*
 * Tells DiffUtil when two list entries, athletes or advertisements, are the same item and when
 * their contents match.
 */
package app.market.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import list.click.StarterMarketAthleteViewModel

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {

	override fun areItemsTheSame(
		oldItem: Any,
		newItem: Any,
	) = when {
		// Athletes match by athleteId and ads by adUnitId; any other pairing, such as an athlete
		// against an ad, is a different item.
		oldItem is StarterMarketAthleteViewModel  && newItem is StarterMarketAthleteViewModel -> oldItem.athleteId == newItem.athleteId
		oldItem is AdvertisementViewModel && newItem is AdvertisementViewModel -> oldItem.adUnitId == newItem.adUnitId
		else -> false
	}


	override fun areContentsTheSame(
		oldItem: Any,
		newItem: Any,
	) = oldItem == newItem

	companion object {
		val instance = ItemDiffCallback ()
	}
}
