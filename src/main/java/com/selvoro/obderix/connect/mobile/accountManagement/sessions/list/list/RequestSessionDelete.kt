package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list

import kotlinx.coroutines.launch

/** What the row's delete button launches on the holder's scope. */
fun launchSessionDelete(holder: SessionListViewHolder, sessionId: String) = holder.scope.launch { holder.requestSessionDelete(sessionId) }

internal suspend fun SessionListViewHolder.requestSessionDelete(sessionId: String) {
    // Does nothing when the holder has no presenter.
    presenter?.deleteSession(sessionId)
}
