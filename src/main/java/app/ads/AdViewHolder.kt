package app.ads

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdvertisementBinding

/**
 * Holds an ad slot of a list.
 */
class AdViewHolder(@JvmField val binding: AdvertisementBinding) : RecyclerView.ViewHolder(binding.root)
