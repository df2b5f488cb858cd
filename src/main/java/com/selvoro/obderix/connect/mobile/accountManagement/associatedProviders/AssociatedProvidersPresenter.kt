/*
 * Drives the associated-providers screen. refresh loads the list through the loader on the IO
 * dispatcher and reports the result to the view, and clear records a screen view event.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.associatedProviders

import analytics.AnalyticsTracker
import com.selvoro.obderix.connect.analytics.events.types.ScreenViewEventType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssociatedProvidersPresenter(
    private val view: AssociatedProvidersView,
    interactor: AssociatedProvidersInteractor
) : AssociatedProvidersRefresher {

    private val interactor: AssociatedProvidersLoader = interactor

    override fun clear() {
        AnalyticsTracker.trackScreenView(ScreenViewEventType.ACCOUNT_MANAGEMENT_ASSOCIATED_PROVIDERS)
    }

    override suspend fun refresh() {
        view.showError()
        loadProviders()
    }

    suspend fun loadProviders() {
        try {
            // Only the fetch runs on IO; the view calls after it run back on the caller's context.
            val providers = withContext(Dispatchers.IO) { interactor.loadProviders() }
            view.hideLoading()
            view.showProviders(providers)
        } catch (e: Throwable) {
            // Cancellation is rethrown rather than shown as an error; any other Throwable leads to
            // the error state.
            if (e is CancellationException) throw e
            view.hideLoading()
            view.showError()
        }
    }
}
