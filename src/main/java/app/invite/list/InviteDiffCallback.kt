/*
 * Tells DiffUtil two rows are the same item only when both their runtime class and id match, and
 * that their contents are unchanged when they are equal.
 */
package app.invite.list

import androidx.recyclerview.widget.DiffUtil

object InviteDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem == newItem
}
