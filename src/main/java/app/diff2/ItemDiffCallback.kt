/*
 * DiffUtil callback for ListItem lists: items match by runtime class plus itemId, and their
 * contents match by equals.
 */
package app.diff2

import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        val oldItemModel: ListItem = oldItem
        val newItemModel: ListItem = newItem

        // Comparing javaClass first means two different item types that share an itemId, such as
        // 7, are not treated as the same row.
        return oldItemModel.javaClass == newItemModel.javaClass &&
            oldItemModel.itemId == newItemModel.itemId
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        val oldItemModel: ListItem = oldItem
        val newItemModel: ListItem = newItem

        // Content equality relies on the items' equals.
        return oldItemModel == newItemModel
    }
}
