package com.selvoro.obderix.connect.mobile.accountManagement.family.member.leave

import com.selvoro.obderix.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Chooses the header text from the validation flags and runs the leave request. The view is
 * switched to loading before the request and back after it.
 */
class FamilyMemberLeavePresenter(
  private val view: FamilyMemberLeaveView,
  service: FamilyMemberLeaveSubmitterImpl
) : FamilyMemberLeaveHandler {

    private val service: FamilyMemberLeaveSubmitter = service

    override fun showLeaveInfo(familyMemberLeaveInfo: FamilyMemberLeaveInfo) {
        familyMemberLeaveInfo.let {
            val memberName = familyMemberLeaveInfo.memberName
            val ownerName = familyMemberLeaveInfo.owner
            val memberConfirm = familyMemberLeaveInfo.validation
            // The combined case must come first. Otherwise the hasMember branch would also take
            // restricted members.
            when {
                memberConfirm.hasMember && memberConfirm.isRestricted ->
                    view.showLeaveDialog(memberName, ownerName.displayName)
                memberConfirm.hasMember ->
                    view.showConfirmDialog(memberName, ownerName.displayName)
                memberConfirm.isRestricted ->
                    view.showError(ownerName.displayName)
                else ->
                    view.showTitle(ownerName.displayName)
            }
        }
    }

    override suspend fun leave(ownerId: String) {
        view.hideLoading()
        try {
            // The network call runs on IO, and the view updates resume on the caller's dispatcher.
            withContext(Dispatchers.IO) {
                service.submitLeave(ownerId)
            }
            view.showLoading()
            view.close()
        } catch (e: Throwable) {
            view.showLoading()
            view.showMemberName(ownerId)
        }
    }
}
