/*
 * Tells DiffUtil that two rows are the same item when they have the same concrete class and id,
 * and that their contents match when they are equal.
 */
package com.selvoro.cartolafc.videos.playlist.view

import androidx.recyclerview.widget.DiffUtil

object ItemDiffCallback : DiffUtil.ItemCallback<PlaylistItem>() {

    override fun areContentsTheSame(oldItem: PlaylistItem, newItem: PlaylistItem): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: PlaylistItem, newItem: PlaylistItem): Boolean {
        return oldItem::class.java == newItem::class.java &&
            oldItem.id == newItem.id
    }

}
