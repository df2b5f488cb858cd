/*
 * Acts as a no-argument callback that finds one SessionListItem in the adapter's items by
 * identity.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list

import session.SessionListItem

// Removes the session row and tells the listener once no sessions are left.
internal class SessionListAdapterOnDeleteItem(
    private val adapter: SessionListAdapter,
    private val item: SessionListItem
) : () -> Unit {
    override fun invoke() {
        val position = adapter.items.indexOfFirst { it === item }
        // If the item was already removed, the callback returns, so a second call does nothing.
        if (position < 0) return
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
        adapter.notifyItemRangeChanged(position, adapter.items.size)

        // Emptiness is checked after the removal: deleting the only remaining session leaves zero
        // items and calls onDeleteRequested.
        if (adapter.items.isEmpty()) {
            adapter.itemActions.onDeleteRequested()
        }
    }
}
