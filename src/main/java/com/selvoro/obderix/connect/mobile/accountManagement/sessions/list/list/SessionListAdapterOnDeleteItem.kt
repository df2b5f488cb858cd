package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list

// Removes the session row and tells the listener once no sessions are left.
internal class SessionListAdapterOnDeleteItem(
    private val adapter: SessionListAdapter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
        adapter.notifyItemRangeChanged(position, adapter.items.size)

        // Checked after the removal, so the listener fires when the last session goes.
        if (adapter.items.isEmpty()) {
            adapter.itemActions.onDeleteRequested()
        }
    }
}
