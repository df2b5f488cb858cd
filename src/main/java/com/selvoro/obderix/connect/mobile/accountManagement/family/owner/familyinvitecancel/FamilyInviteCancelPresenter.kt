package com.selvoro.obderix.connect.mobile.accountManagement.family.owner.familyinvitecancel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Any failure from the use case, other than cancellation, is caught, and the confirm dialog reopens with the same invite id
 * and email.
 */
class FamilyInviteCancelPresenter(
    private val view : FamilyInviteCancelView,
    useCase : FamilyInviteCancelSubmitterImpl
) : FamilyInviteCancelHandler{

    private val useCase : FamilyInviteCancelSubmitter = useCase

    override suspend fun cancelMemberInvite(inviteId: String, email: String) {
        view.showLoading()
        try {
            // Only the use case call runs on the IO dispatcher. The view calls before and after it
            // stay on the caller's context.
            withContext(Dispatchers.IO){
                useCase.cancelInvite(inviteId);
            }
            view.hideLoading()
            view.showMessage(email);
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            view.hideLoading();
            view.showConfirmDialog(inviteId, email);
        }
    }
}
