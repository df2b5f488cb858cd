/*
 * Drives the family-owner screen. The lifecycle hooks only send analytics events, while
 * refreshMembers switches the view to its fetch-state layout, loads the owner info off the main
 * thread and pushes it into the view. The view is filled before its content container is revealed.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familymanagement

import app.family.owner.FamilyOwnerInfo
import com.selvoro.obderix.connect.analytics.events.types.HitEventType
import com.selvoro.obderix.connect.analytics.events.types.ScreenViewEventType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import analytics.AnalyticsTracker

/**
 * The interactor parameter is the concrete class but is stored as FamilyManagementRepository.
 */
class FamilyManagementPresenter(
    private val view: FamilyManagementView,
    interactor: FamilyManagementInteractor,
) : FamilyManagementController {

    private val interactor: FamilyManagementRepository = interactor

    override fun onResume() {
        AnalyticsTracker.trackScreenView(ScreenViewEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER)
    }

    override suspend fun refreshMembers() {
        view.showRemoveSuccess()
        loadFamilyInfo()
    }

    /**
     * onPause records the show-products hit and onDestroy the add-member hit; the fragment calls
     * onDestroy when its primary action is tapped.
     */
    override fun onPause() {
        AnalyticsTracker.trackHit(HitEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_SHOW_PRODUCTS)
    }

    override fun onDestroy() {
        AnalyticsTracker.trackHit(HitEventType.ACCOUNT_MANAGEMENT_FAMILY_OWNER_ADD_MEMBER)
    }

    // Fetches the owner info on the IO dispatcher; any failure, also while showing it, ends in the error state
    suspend fun loadFamilyInfo() {
        try {
            // Only the fetch runs on Dispatchers.IO; withContext resumes on the caller's
            // dispatcher, so the view calls that follow run where refreshMembers was launched.
            val ownerInfo = withContext(Dispatchers.IO) {
                interactor.fetchFamilyMembers()
            }
            showFamilyInfo(ownerInfo)
            // Reveals the content once it is filled; if showFamilyInfo throws, the catch reveals
            // it with the member error instead.
            view.showNetworkError()
        } catch (e: Throwable) {
            // Cancellation, e.g. when the view's lifecycle scope ends, is rethrown so no view
            // calls follow it.
            if (e is CancellationException) throw e
            view.showNetworkError()
            view.showMembersError()
        }
    }

    /**
     * showPendingCount receives maxSize. An empty members list shows the empty state and the
     * product options; otherwise the products button, title and member list are set, and e.g. 2
     * remaining spots show that count while 0 or fewer disable the secondary action.
     */
    fun showFamilyInfo(familyInfo: FamilyOwnerInfo) = with(familyInfo) {
        view.showPendingCount(maxSize)
        if (members.isEmpty()) {
            view.showEmptyState()
            view.showProductOptions(products)
        } else {
            view.showProducts(products)
            view.showLoading()
            view.showMembers(members)
            if (familyInfo.remainingSpots > 0) {
                view.showMemberCount(familyInfo.remainingSpots)
            } else {
                view.hideLoading()
            }
        }
    }
}
