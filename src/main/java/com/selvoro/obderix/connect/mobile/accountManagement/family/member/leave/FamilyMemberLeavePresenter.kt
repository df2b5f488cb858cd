/*
 * Picks the leave screen's header text and runs the leave request, moving the view through its
 * loading, success and retry states. showLeaveInfo makes exactly one of four view calls, based on
 * the validation flags. The fragment launches leave, which hides loading, submits on the IO
 * dispatcher, then calls showLoading followed by close or showMemberName.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.family.member.leave

import com.selvoro.obderix.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FamilyMemberLeavePresenter(
  private val view: FamilyMemberLeaveView,
  service: FamilyMemberLeaveSubmitterImpl
) : FamilyMemberLeaveHandler {

    /**
     * The constructor takes the concrete submitter, but only the interface is stored and used.
     */
    private val service: FamilyMemberLeaveSubmitter = service

    override fun showLeaveInfo(familyMemberLeaveInfo: FamilyMemberLeaveInfo) {
        familyMemberLeaveInfo.let {
            val memberName = familyMemberLeaveInfo.email
            val ownerName = familyMemberLeaveInfo.owner
            val memberConfirm = familyMemberLeaveInfo.validationLeaveFamily
            // The combined case must be checked first. For example, hasEmail true with hasProvider
            // false gives the confirm dialog, the reverse gives the restricted error, and neither
            // gives the plain title.
            when {
                memberConfirm.hasEmail && memberConfirm.hasProvider ->
                    view.showLeaveDialog(memberName, ownerName.name)
                memberConfirm.hasEmail ->
                    view.showConfirmDialog(memberName, ownerName.name)
                memberConfirm.hasProvider ->
                    view.showError(ownerName.name)
                else ->
                    view.showTitle(ownerName.name)
            }
        }
    }

    override suspend fun leave(ownerId: String) {
        view.hideLoading()
        try {
            // Only the submit runs on IO. The view calls before and after it run on the caller's
            // dispatcher.
            withContext(Dispatchers.IO) {
                service.submitLeave(ownerId)
            }
            view.showLoading()
            view.close()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            view.showLoading()
            view.showMemberName(ownerId)
        }
    }
}
