/*
 * Loads account info and maps the user's family membership to view calls, while onRefresh only
 * logs an account-management screen view. setLoading calls showError first, runs loadAccountInfo
 * on Dispatchers.IO, then branches on active: true accepts only MEMBER or OWNER, and false maps
 * every membership and also calls hideProgress when associated providers are disabled. Failures
 * other than cancellation become onRetry.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.home

import analytics.AnalyticsTracker
import com.selvoro.obderix.connect.accountManagement.accountInfo.response.FamilyStatus
import com.selvoro.obderix.connect.analytics.events.types.ScreenViewEventType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class HomePresenter(
    private val view: HomeView,
    interactor: AccountInfoSourceImpl
) : HomeActions {

    /**
     * The constructor takes the concrete implementation, but the presenter only uses it through
     * the AccountInfoSource interface.
     */
    private val interactor: AccountInfoSource = interactor

    override fun onRefresh() {
        AnalyticsTracker.trackScreenView(ScreenViewEventType.ACCOUNT_MANAGEMENT)
    }

    override suspend fun setLoading(active: Boolean) {
        view.showError()
        try {
            val accountInfo = withContext(Dispatchers.IO) {
                interactor.loadAccountInfo()
            }
            if (active) {
                // The IllegalArgumentException from the else branch is caught below, so a user in
                // neither role ends in onRetry and then showContent.
                when (accountInfo.familyStatus.membership) {
                    FamilyStatus.Membership.MEMBER -> view.hideEmptyState()
                    FamilyStatus.Membership.OWNER -> view.showProgress()
                    else ->
                        throw IllegalArgumentException("You cannot open family management with a NO_FAMILY user.")
                }
            } else {
                when (accountInfo.familyStatus.membership) {
                    FamilyStatus.Membership.OWNER -> view.navigateToLogin()
                    FamilyStatus.Membership.MEMBER -> {
                        view.finishScreen()
                    }
                    else -> view.showEmptyState()
                }
                if (!accountInfo.associatedProvidersStatus.enabled) {
                    view.hideProgress()
                }
            }
        } catch (erro: CancellationException) {
            // Rethrown so the calling coroutine still cancels, because the Throwable catch would
            // otherwise absorb it.
            throw erro
        } catch (erro: Throwable) {
            // Failures other than cancellation are reported to the view and not propagated
            view.onRetry()
        } finally {
            // Runs on every outcome except cancellation, after either the view calls or onRetry.
            if (currentCoroutineContext().isActive) {
                view.showContent()
            }
        }
    }
}
