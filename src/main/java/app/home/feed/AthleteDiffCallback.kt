/*
 * Lets DiffUtil match feed rows by concrete class plus id, then decides redraws by data equality
 * of the whole item.
 */
package app.home.feed

import androidx.recyclerview.widget.DiffUtil

object AthleteDiffCallback: DiffUtil.ItemCallback<FeedItem>() {
    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem::class == newItem::class && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem == newItem
    }
}
