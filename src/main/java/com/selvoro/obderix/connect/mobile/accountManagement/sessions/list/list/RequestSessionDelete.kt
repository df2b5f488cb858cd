package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list

internal suspend fun SessionListViewHolder.requestSessionDelete(sessionId: String) {
    // Does nothing when the holder has no presenter.
    presenter?.deleteSession(sessionId)
}
