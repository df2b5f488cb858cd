package advertisement.recurrent

import androidx.recyclerview.widget.RecyclerView
import app.advertisement2.AdvertisementBinding

/**
 * Holds the recurrent advertisement rows of the market's list; it binds like AdViewHolder but is a
 * view type of its own, so recurrent and first ads are recycled apart.
 */
class RecurrentAdViewHolder(@JvmField val binding: AdvertisementBinding) : RecyclerView.ViewHolder(binding.root)
