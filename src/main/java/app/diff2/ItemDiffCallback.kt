package app.diff2

import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Items match only when both the concrete class and itemId are equal, so equal ids of
     * different types stay distinct.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Items that are not DiffItem throw ClassCastException here.
        val oldItemModel: DiffItem = oldItem as DiffItem
        val newItemModel: DiffItem = newItem as DiffItem

        return oldItemModel.javaClass == newItemModel.javaClass &&
            oldItemModel.itemId == newItemModel.itemId
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldItemModel: DiffItem = oldItem as DiffItem
        val newItemModel: DiffItem = newItem as DiffItem

        // Content equality relies on DiffItem's equals.
        return oldItemModel == newItemModel
    }
}
