/*
 * Drives the sessions screen. Refreshing loads the groups through the sessions source on the IO
 * dispatcher and hands them to the view. showSessions ends every other session and then shows only
 * the groups and entries marked current. The loading hooks send analytics events only. Any failure
 * other than coroutine cancellation is swallowed and ends with showEmptyState and hideProgress on
 * the view.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions

import com.selvoro.obderix.connect.analytics.events.types.HitEventType
import com.selvoro.obderix.connect.analytics.events.types.ScreenViewEventType
import session.SessionGroupListItem
import analytics.AnalyticsTracker

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SessionsPresenter(
    private val view: SessionsView,
    sessionsInteractor: SessionsInteractor
) : SessionsActions {

    private val interactor: SessionsSource = sessionsInteractor

    override suspend fun refreshSessions() {
        view.hideEmptyState()
        performLoadSessions()
    }

    override fun showLoading() {
        AnalyticsTracker.trackScreenView(ScreenViewEventType.ACCOUNT_MANAGEMENT_SESSIONS)
    }

    override fun hideLoading() {
        AnalyticsTracker.trackHit(HitEventType.ACCOUNT_MANAGEMENT_SESSIONS_END_ALL_SESSIONS)
    }

    override suspend fun showSessions(
        sessionGroups: List<SessionGroupListItem>
    ) {
        view.hideEmptyState()
        try {
            // The filtering below runs only if revocation returns without throwing; on failure
            // nothing is filtered or shown.
            withContext(Dispatchers.IO) { interactor.logoutOtherSessions() }
            // Only the current session remains after the others were ended
            sessionGroups
                .filter { it.hasCurrentSession }
                .onEach {
                    // Reassigns the list on the caller's own group objects, so the passed-in
                    // groups change too.
                    it.sessions = it.sessions.filter { session ->
                        session.isCurrentSession
                    }
                }.also { filteredGroups ->
                    view.showItems(filteredGroups)
                }
            view.showEmptyState()
        } catch (e: Throwable) {
            // Rethrown so that cancelling the coroutine still stops it and is not handled as a
            // failure.
            if (e is CancellationException) throw e
            view.showEmptyState()
            view.hideProgress()
        }
    }

    suspend fun performLoadSessions() {
        try {
            val sessions = withContext(Dispatchers.IO) { interactor.loadSessions() }
            // An empty result is reported with showError instead of an empty list.
            if (sessions.isEmpty()) {
                view.showError()
            } else {
                view.showItems(sessions)
            }
            view.showEmptyState()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            view.showEmptyState()
            view.hideProgress()
        }
    }
}
