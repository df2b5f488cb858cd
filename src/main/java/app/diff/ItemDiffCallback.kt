/*
 * Tells DiffUtil when two Identifiable entries are the same item and when their contents match.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback : DiffUtil.ItemCallback<Identifiable>() {
    override fun areItemsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean {
        // The class check keeps different item types that share an id from being treated as one
        // item.
        return oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean {
        return oldItem == newItem
    }
}
