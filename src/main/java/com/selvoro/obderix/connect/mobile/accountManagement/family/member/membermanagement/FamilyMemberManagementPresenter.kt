/*
 * Drives the family member management screen. removeMember shows a loading state and then calls
 * loadFamilyInfo. That method fetches the family state and the leave validation off the main
 * thread, then pushes the owner, products and leave info to the view. The other handler callbacks
 * only record analytics events.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.member.membermanagement

import com.selvoro.obderix.connect.analytics.events.types.HitEventType
import com.selvoro.obderix.connect.analytics.events.types.ScreenViewEventType
import com.selvoro.obderix.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import analytics.AnalyticsTracker

class FamilyMemberManagementPresenter(
    val view: FamilyMemberManagementView,
    interactor: FamilyMemberManagementInteractor
) : FamilyMemberManagementHandler {

    /**
     * The interactor is kept only through its loader type, and every data read goes through this
     * field.
     */
    val loader: FamilyMemberManagementLoader = interactor

    override fun clear() {
        AnalyticsTracker.trackScreenView(ScreenViewEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER)
    }

    override fun onRefresh() {
        AnalyticsTracker.trackHit(HitEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_SHOW_PRODUCTS)
    }

    override suspend fun removeMember(email: String?) {
        view.showLoading()

        loadFamilyInfo(email)
    }

    override fun close() {
        AnalyticsTracker.trackHit(HitEventType.ACCOUNT_MANAGEMENT_FAMILY_MEMBER_LEAVE_FAMILY)
    }

    /**
     * Responsible for loading the info of family member
     */
    suspend fun loadFamilyInfo(email: String?) {
        try {
            // Both loads run one after the other on the IO dispatcher; if the first throws, the
            // second is never called.
            val familyState = withContext(Dispatchers.IO) {
                loader.loadState()
            }

            val leaveValidation = withContext(Dispatchers.IO) {
                loader.loadLeaveValidation()
            }

            val owner = familyState.owner

            val familyMemberInfo =
                FamilyMemberLeaveInfo(email, owner, leaveValidation)

            // The view is updated in this order, and the loading state is hidden only after all
            // three calls.
            view.showOwner(owner)
            view.showProducts(owner.name, familyState.products)
            view.showLeaveInfo(familyMemberInfo)
            view.hideLoading()
        } catch (error: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being shown to
            // the user as an error.
            if (error is CancellationException) throw error
            // On failure the loading state is hidden before the error is shown.
            view.hideLoading()
            view.showError()
        }
    }
}
