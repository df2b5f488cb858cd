/*
 * Drives the deletion of one session row. deleteSession runs the repository call on the IO
 * dispatcher and reports loading, removal or idle back through SessionRowActions, and
 * onDeleteStarted records an analytics hit.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list

import com.selvoro.obderix.connect.analytics.events.types.HitEventType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.SessionListItem
import analytics.AnalyticsTracker

class SessionListPresenter(
    private val view: SessionRowActions,
    repository: SessionDeleteDelegate
) : SessionRowPresenterView {

    private val repository: SessionDeleteAction = repository

    /**
     * Loading shows before the IO call. Success calls removeItem. Any Throwable other than
     * cancellation switches back to idle.
     */
    override suspend fun deleteSession(sessionId: String) {
        view.showLoading()

        try {
            withContext(Dispatchers.IO) {
                repository.deleteSession(sessionId)
            }
            // removeItem runs only after withContext returns, back on the caller's dispatcher.
            view.removeItem()
        } catch (e: Throwable) {
            // Rethrowing cancellation lets the coroutine end when its scope is cancelled instead
            // of showing idle.
            if (e is CancellationException) throw e
            view.showIdle()
        }
    }

    override fun onDeleteStarted() {
        AnalyticsTracker.trackHit(HitEventType.ACCOUNT_MANAGEMENT_SESSIONS_END_SESSION)
    }

    fun onDeleteSessionResult(session: SessionListItem) {
        // Only a current session leads to an error; results for other sessions are ignored.
        if (session.isCurrentSession) {
            view.showError()
        }
    }
}
